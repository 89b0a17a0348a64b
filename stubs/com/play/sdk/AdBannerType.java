// Stand-in for the ad SDK's banner places.
package com.play.sdk;

public enum AdBannerType {
	CENTER_BOTTOM
}
