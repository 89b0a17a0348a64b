// Stand-in for Umeng analytics: remote config as cached on the device; analytics itself is not rebuilt.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * Empty in this stub, whereas Umeng's version saves pending analytics before the process ends.
	 */
	public static void onKillProcess(Context context) {
	}
}
