// Stand-in for the ad SDK's settings: screen size from the display, channel and exit-ad switch from the manifest.
package com.play.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Configure {
	public static int getSwidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getSheight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static String getChannel(Context context) {
		return metaData(context).getString("CHANNEL");
	}

	public static boolean isOpenExitAd(Context context) {
		return metaData(context).getBoolean("OPEN_EXIT_AD");
	}

	static Bundle metaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
