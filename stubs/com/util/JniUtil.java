// Stand-in for the ad SDK's JNI entry points: the native game's calls go to the listener given to init.
package com.util;

public class JniUtil {
	static JniCall listener;

	public static void init(JniCall call) {
		listener = call;
	}

	public static void jniCall(int callCode) {
		listener.jniCall(callCode);
	}

	public static void jniCallRank(int actionCode, int stage, int score1, int score2) {
		listener.jniCallRank(actionCode, stage, score1, score2);
	}

	public static void onResume() {
	}

	public static void onPause() {
	}
}
