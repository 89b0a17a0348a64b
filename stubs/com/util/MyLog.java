// Stand-in for the ad SDK's logger.
package com.util;

import android.util.Log;

public class MyLog {
	public static void d(String tag, String msg, Throwable e) {
		Log.d(tag, msg, e);
	}
}
