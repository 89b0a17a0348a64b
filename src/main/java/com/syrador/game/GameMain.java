/*
 * Runs a Cocos2d-x game activity that loads the native "game" library and connects native
 * callbacks to Google Play Games leaderboards through GameHelper. It also lays an ad banner over
 * the game view and forwards lifecycle events to the ad SDK. Native code calls
 * listener.jniCallRank with an action code, and the activity then shows the leaderboards, submits
 * stored best levels or restarts sign-in. Sign-in state lives in three places, the static isSign,
 * the persisted "existsSign" preference and the isRank field, and changes are reported to an
 * optional Call.
 */
package com.syrador.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallevel.game.onetfruit.R;
import com.google.android.gms.games.Games;
import com.google.games.basegameutils.GameHelper;
import com.play.sdk.AdBannerType;
import com.play.sdk.Configure;
import com.play.sdk.MyLinearLayout;
import com.play.sdk.MySDK;
import com.umeng.analytics.MobclickAgent;
import com.util.JniCall;
import com.util.JniSdkImpl;
import com.util.JniUtil;
import com.util.MyLog;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GameMain extends Cocos2dxActivity implements GameHelper.GameHelperListener {
	/**
	 * Action codes compared against actionCode in jniCallRank: 3000 submits and shows ranks, 3001
	 * restarts sign-in and 3002 submits every stored mode level.
	 */
	static int ACTION_RANKS=3000;
	static int ACTION_RANKS_LOGIN=3001;
	static int ACTION_RANKS_SUBMIT=3002;
	/**
	 * Format pattern for max-level preference keys; with MODE_CLASSIC (1) it yields
	 * "KEY_SHARED_MAXLEVEL_1".
	 */
	static String KEY_SHARED_MAXLEVEL = "KEY_SHARED_MAXLEVEL_%d";
	private Call call;
	GameHelper mHelper;
	/**
	 * Set when toRank had to start sign-in first, so that onSignInSucceeded opens the leaderboards
	 * afterwards and clears the request.
	 */
	boolean isRank;
	/**
	 * "ranks" preferences holding the existsSign flag, which lasts across launches; assigned in
	 * onCreate.
	 */
	SharedPreferences share;
	static {
		 System.loadLibrary("game");
	}
	
	/**
	 * Rank and submit actions are posted to the UI thread, and the login action calls toSign,
	 * which posts its own work; other action codes are ignored.
	 */
	JniCall listener = new JniSdkImpl(this) {
		@Override
		public void jniCallRank(int actionCode, int stage, int score1,int score2) {
			
			if(actionCode==ACTION_RANKS){
				
				GameMain.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						localCallRank(stage);
					}
				});
				
			}else if(actionCode==ACTION_RANKS_SUBMIT){
				GameMain.this.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						localCallRank_commit(stage);
					}
				});
			}else if(actionCode==ACTION_RANKS_LOGIN){
				toSign();
			}
			
		}
		
		@Override
		public void jniCall(int callCode) {
			super.jniCall(callCode);
		

		}
	};
	
	/**
	 * Static, so the value is shared by every instance of the activity; it mirrors the persisted
	 * existsSign flag in memory.
	 */
	static boolean isSign;
	@Override
	public void onSignInFailed() {
		isSign=false;
		share.edit().putBoolean("existsSign", false).commit();
		if(call!=null){
			call.signState(false);
		}
	}

	/**
	 * Receives each sign-in state change, or a forced false when toSign signs out.
	 */
	public static interface Call{
		void signState(boolean isSign);
	}
	public void setCall(Call call) {
		this.call = call;
	}
	
	@Override
	public void onSignInSucceeded() {
		share.edit().putBoolean("existsSign", true).commit();
		isSign=true;
		if(call!=null){
			call.signState(true);
		}
		if(isRank)toRank();
	}
	
	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		// Forwarded so GameHelper can finish a sign-in flow that needed a resolution activity.
		mHelper.onActivityResult(requestCode, responseCode, intent);
	}
	
	public void toSign(){
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(!isSign){
					mHelper.beginUserInitiatedSignIn();
				}else{
					mHelper.signOut();
					isSign=false;
					mHelper.beginUserInitiatedSignIn();
					if(call!=null){
						call.signState(false);
					}
				}
			}
		});
	}
	
	public void toRank(){
		if(mHelper.isSignedIn()){
			isRank=false;
			// Request code 1 opens the leaderboard list and is passed on to mHelper in
			// onActivityResult.
			startActivityForResult(Games.Leaderboards.
					getAllLeaderboardsIntent(mHelper.getApiClient()), 1);
		}else{
			isRank=true;
			toSign();
		}
	}
	
	
	public void submitScore(int type, long score)
	{
		try {
			System.out.println(String.format(">>>>>>>>submitScore>>>type:%d   score:%d", type,score));
			// Checks the persisted flag, not mHelper.isSignedIn(). When the flag is false the
			// score is not submitted and toRank starts sign-in instead; the type resource id is
			// turned into a leaderboard id through getString.
			if(share.getBoolean("existsSign", false)){
				Games.Leaderboards.submitScore(mHelper.getApiClient(),getString(type), score);
			}else{
				toRank();
			}
		} catch (Exception e) {
			// Failures are logged and swallowed, so callers continue.
			MyLog.d("", "submitScore error", e);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MySDK.getSDK().init(this);
		JniUtil.init(listener);
		share=getSharedPreferences("ranks", MODE_PRIVATE);
		// Registers this activity as the GameHelperListener, so onSignInSucceeded and
		// onSignInFailed arrive here.
		mHelper=new GameHelper(this, GameHelper.CLIENT_GAMES);
		mHelper.setup(this);
		addBanner();
	}
	
	public void callPay(int typeCode)
    {
    }
	
	public float getScoreRate() {
		// Remote "target_rate" setting; when it is null or cannot be parsed, the exception is
		// caught and 1.1 is returned.
		String value=MobclickAgent.getConfigParams(this, "target_rate");
		float rt=1.1f;
		
		try {
			rt=Float.valueOf(value);
		} catch (Exception e) {
		}
		
		return rt;
	}
	
	@SuppressLint("NewApi")
	private void addBanner(){
		float ratio=Configure.getSwidth(this)/Configure.getSheight(this);
		MyLinearLayout mLayout=new MyLinearLayout(this);
		
		// Alpha is applied only from API level 13 upward; a missing or bad "b_alpha" value falls
		// back to 0.88.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB_MR2){
			String avalue=MobclickAgent.getConfigParams(this, "b_alpha");
			try {
				float alpha=Float.parseFloat(avalue);
				mLayout.setAlpha(alpha);
			} catch (Exception e) {
				mLayout.setAlpha(0.88f);
			}
		}
		
		RelativeLayout root=new RelativeLayout(this);
		ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		
		mLayout.setAdBannerType(AdBannerType.CENTER_BOTTOM);
		root.addView(mLayout);
		
		// addContentView stacks the banner layout on top of the GL view instead of replacing it.
		this.addContentView(root, params);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		JniUtil.onResume();
		MySDK.getSDK().onResume(this,true);
		System.out.println(">>>>>>>>>>>>chanel:"+Configure.getChannel(this)+"   exit:"+Configure.isOpenExitAd(this));
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		JniUtil.onPause();
		MySDK.getSDK().onPause(this);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		MySDK.getSDK().onStart(this);
		mHelper.onStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		MySDK.getSDK().onStop(this);
		mHelper.onStop();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isSuper=false;
		// Back never reaches super.onKeyDown: it shows the exit ad and returns false.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			MySDK.getSDK().exitAd(this,true);
		}else{
			isSuper=super.onKeyDown(keyCode, event);
		}
		return isSuper;
	}
	@Override
	public void onBackPressed() {
		MySDK.getSDK().onBackPressed(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MySDK.getSDK().destory(this);
	}
	
	@Override
	public void finish() {
		// After finishing, analytics are told the process is ending and the process is then
		// terminated.
		super.finish();
		MobclickAgent.onKillProcess(this);
		Cocos2dxHelper.terminateProcess();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // GameMain should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
	
	/**
	 * Mode numbers substituted into KEY_SHARED_MAXLEVEL to build the per-mode level keys.
	 */
	int MODE_CLASSIC=1;
	int MODE_TIME=2;
	int MODE_ENDLESS=3;
	int MODE_NIGHT=4;
	int MODE_CASUAL=5;
	public void localCallRank_commit(int score){
		// Reads the best levels from the engine's "Cocos2dxPrefsFile"; a missing key submits 0.
		SharedPreferences share=this.getSharedPreferences("Cocos2dxPrefsFile",MODE_PRIVATE);
		submitScore(R.string.leaderboard_classic_level_rank,share.getInt(String.format(KEY_SHARED_MAXLEVEL, MODE_CLASSIC),0));
		submitScore(R.string.leaderboard_speed_level_rank,share.getInt(String.format(KEY_SHARED_MAXLEVEL, MODE_TIME),0));
		submitScore(R.string.leaderboard_limitless_level_rank,share.getInt(String.format(KEY_SHARED_MAXLEVEL, MODE_ENDLESS),0));
		submitScore(R.string.leaderboard_hell_level_rank,share.getInt(String.format(KEY_SHARED_MAXLEVEL, MODE_NIGHT),0));
		submitScore(R.string.leaderboard_casual_level_rank,share.getInt(String.format(KEY_SHARED_MAXLEVEL, MODE_CASUAL),0));
	}
	
	public void localCallRank(int score){
		submitScore(R.string.leaderboard_classic_level_rank,score);
		// When not signed in, submitScore has already called toRank, so this check avoids a second
		// call.
		if(share.getBoolean("existsSign", false))toRank();
	}

}
