// Stand-in for the ad SDK's default handling of the native game's calls.
package com.util;

import android.app.Activity;

public class JniSdkImpl implements JniCall {
	public JniSdkImpl(Activity activity) {
	}

	public void jniCall(int callCode) {
		MyLog.d("JniSdkImpl", "jniCall " + callCode, null);
	}

	public void jniCallRank(int actionCode, int stage, int score1, int score2) {
	}
}
