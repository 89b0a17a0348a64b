/*
 * Robolectric tests that start GameMain from the app's launch intent and then push calls through
 * JniUtil.jniCallRank, the path the native game's rank calls take. Remote config is set by writing
 * the "umeng_online_config" preferences that MobclickAgent.getConfigParams reads back, so config()
 * must run before the code that reads the key. GameHelper delivers sign-in results through a task
 * posted to the main looper, so tests call idle() before checking them. Submitted scores land in
 * the API client's scores map, which keeps the highest value per leaderboard.
 */
package com.syrador.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.os.Process;
import android.view.*;
import android.widget.RelativeLayout;
import com.dallevel.game.onetfruit.R;
import com.play.ads.MyBaseData;
import com.util.JniUtil;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
	/**
	 * Robolectric gives each test a fresh application, so preferences written in one test do not
	 * carry into the next.
	 */
	Context app = RuntimeEnvironment.getApplication();

	@SuppressWarnings("unchecked")
	ActivityController<GameMain> launch() throws Exception {
		// The activity class comes from the manifest's launch intent rather than being named, so a
		// launcher other than GameMain fails the cast in get(); setup() runs create, start, resume
		// and visible.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		return (ActivityController<GameMain>) Robolectric.buildActivity(main, launch).setup();
	}

	void idle() {
		// Runs tasks posted to the main looper, such as GameHelper's sign-in callback.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void config(String key, String value) {
		app.getSharedPreferences("umeng_online_config", 0).edit().putString(key, value).commit();
	}

	@Test
	public void start() throws Exception {
		// The test uses both a numeric alpha and one that cannot be parsed, and the second must
		// fall back to 0.88.
		for (String alpha : new String[] {"0.5", "none"}) {
			config("b_alpha", alpha);
			ViewGroup content = launch().get().findViewById(android.R.id.content);
			// mEGLConfigChooser is a private field of GLSurfaceView, so it and its sizes are read
			// by reflection.
			Object chooser = ReflectionHelpers.getField(content.getChildAt(0), "mEGLConfigChooser");
			assertEquals(6, (int) ReflectionHelpers.getField(chooser, "mGreenSize"));
			assertEquals(8, (int) ReflectionHelpers.getField(chooser, "mStencilSize"));
			// Child 0 of the content frame is the GL view; child 1 holds the banner, whose params
			// must be RelativeLayout ones.
			View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
			int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
			// getRules() stores TRUE (-1) for a set rule and 0 otherwise, so -1 & -1 gives TRUE
			// only when both rules are set.
			assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM] & rules[RelativeLayout.CENTER_HORIZONTAL]);
			assertEquals(alpha.equals("none") ? 0.88f : 0.5f, banner.getAlpha(), 0);
		}
		// MI_VIDEO is assigned by the app's MyData.initLocal, which MySDK.init loads by reflection
		// during launch.
		assertEquals("YOUR_MI_VIDEO_ID", MyBaseData.MI_VIDEO);
	}

	@Test
	public void rankRequestSignsInThenShowsLeaderboards() throws Exception {
		GameMain game = launch().get();
		// Signed out at first, so the request starts a sign-in; an activity for result is expected
		// only after idle().
		JniUtil.jniCallRank(GameMain.ACTION_RANKS, 1, 0, 0);
		idle();
		assertNotNull(shadowOf(game).getNextStartedActivityForResult());
		// Now signed in, the same action submits stage 5 to the classic board and opens the
		// leaderboards screen without idle().
		JniUtil.jniCallRank(GameMain.ACTION_RANKS, 5, 0, 0);
		assertNotNull(shadowOf(game).getNextStartedActivityForResult());
		assertEquals(5L, (long) game.mHelper.getApiClient().scores.get(game.getString(R.string.leaderboard_classic_level_rank)));
	}

	@Test
	public void submitsSavedBestLevels() throws Exception {
		GameMain game = launch().get();
		// After this first call and idle(), the helper is signed in, yet no score has been
		// recorded.
		JniUtil.jniCallRank(GameMain.ACTION_RANKS_SUBMIT, 0, 0, 0);
		idle();
		Map<String, Long> scores = game.mHelper.getApiClient().scores;
		assertTrue(game.mHelper.isSignedIn() && scores.isEmpty());
		// Key 1 feeds the classic board and key 4 the hell board; casual has no saved key but is
		// still submitted as 0.
		app.getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putInt("KEY_SHARED_MAXLEVEL_1", 42).putInt("KEY_SHARED_MAXLEVEL_4", 7).commit();
		JniUtil.jniCallRank(GameMain.ACTION_RANKS_SUBMIT, 0, 0, 0);
		assertEquals(42L, (long) scores.get(game.getString(R.string.leaderboard_classic_level_rank)));
		assertEquals(7L, (long) scores.get(game.getString(R.string.leaderboard_hell_level_rank)));
		assertEquals(0L, (long) scores.get(game.getString(R.string.leaderboard_casual_level_rank)));
	}

	@Test
	public void loginSwitchesAccount() throws Exception {
		GameMain game = launch().get();
		List<Boolean> states = new ArrayList<>();
		// Collects every sign-in state GameMain reports through setCall.
		game.setCall(states::add);
		JniUtil.jniCallRank(GameMain.ACTION_RANKS_LOGIN, 0, 0, 0);
		idle();
		JniUtil.jniCallRank(GameMain.ACTION_RANKS_LOGIN, 0, 0, 0);
		idle();
		// A false between two trues means a login made while signed in signs out and then signs in
		// again, rather than doing nothing.
		assertEquals(Arrays.asList(true, false, true), states);
	}

	@Test
	public void signInResultsAreStored() throws Exception {
		SharedPreferences ranks = app.getSharedPreferences("ranks", 0);
		// toSign() only starts the sign-in; until the posted callback runs, neither the stored
		// flag nor the static isSign is set.
		launch().get().toSign();
		assertFalse(ranks.getBoolean("existsSign", true) || GameMain.isSign);
		idle();
		assertTrue(ranks.getBoolean("existsSign", false) && GameMain.isSign);
		ranks.edit().clear().commit();
		// No idle() is needed here: Robolectric idles the main looper between the lifecycle steps
		// of setup(), and the account chosen earlier signs in silently on start.
		launch();
		assertTrue(ranks.getBoolean("existsSign", false) && GameMain.isSign);
	}

	@Test
	public void scoreRateFromConfig() throws Exception {
		GameMain game = launch().get();
		// The rate is read on each call, so a config change made after launch is seen.
		config("target_rate", "1.5");
		assertEquals(1.5f, game.getScoreRate(), 0);
		config("target_rate", "none");
		// A value that cannot be parsed gives the 1.1 default.
		assertEquals(1.1f, game.getScoreRate(), 0);
	}

	@Test
	public void backKeyExitsAndEndsProcess() throws Exception {
		GameMain game = launch().get();
		// Menu is not handled and leaves the activity running.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(0, KeyEvent.KEYCODE_MENU)) || game.isFinishing());
		// Back returns false yet finishes the activity and kills the process; ShadowProcess
		// records the kill instead of ending the test JVM.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
		assertTrue(game.isFinishing() && ShadowProcess.wasKilled(Process.myPid()));
		ActivityController<GameMain> other = launch();
		other.get().onBackPressed();
		assertTrue(other.get().isFinishing());
		// Drives the rest of the lifecycle so GameMain's pause, stop and destroy callbacks also
		// run.
		other.pause().stop().destroy();
	}
}
