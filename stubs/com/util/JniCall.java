// Stand-in for the ad SDK's JNI bridge: the calls that the native game makes to Java.
package com.util;

public interface JniCall {
	void jniCall(int callCode);

	void jniCallRank(int actionCode, int stage, int score1, int score2);
}
