// Stand-in for the Play Games sign-in helper: an account chosen once signs in silently on later starts.
package com.google.games.basegameutils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public static final int CLIENT_GAMES = 1;
	final GoogleApiClient client = new GoogleApiClient();
	final SharedPreferences account;
	GameHelperListener listener;
	boolean signedIn;

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity activity, int clients) {
		account = activity.getSharedPreferences("game_helper", Activity.MODE_PRIVATE);
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart(Activity activity) {
		connect(account.getBoolean("chosen", false));
	}

	public void onStop() {
		signedIn = false;
	}

	public void beginUserInitiatedSignIn() {
		account.edit().putBoolean("chosen", true).commit();
		connect(true);
	}

	public void signOut() {
		account.edit().putBoolean("chosen", false).commit();
		signedIn = false;
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return client;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
	}

	/**
	 * Unlike the real helper, which connects through Play services, this succeeds exactly when an
	 * account was chosen and reports the result on a posted main-looper task.
	 */
	void connect(boolean ok) {
		new Handler(Looper.getMainLooper()).post(() -> {
			signedIn = ok;
			if (ok) {
				listener.onSignInSucceeded();
			} else {
				listener.onSignInFailed();
			}
		});
	}
}
