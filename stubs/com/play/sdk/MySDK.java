// Stand-in for the ad SDK: takes the app's ad ids; with no ad to show, exit and back finish the activity.
package com.play.sdk;

import android.app.Activity;
import com.play.ads.MyBaseData;

public class MySDK {
	static final MySDK SDK = new MySDK();

	public static MySDK getSDK() {
		return SDK;
	}

	public void init(Activity activity) {
		try {
			((MyBaseData) Class.forName("com.zl.properties.MyData").getDeclaredConstructor().newInstance()).initLocal();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void onResume(Activity activity, boolean banner) {
	}

	public void onPause(Activity activity) {
	}

	public void onStart(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void destory(Activity activity) {
	}

	public void exitAd(Activity activity, boolean exit) {
		activity.finish();
	}

	public void onBackPressed(Activity activity) {
		activity.finish();
	}
}
