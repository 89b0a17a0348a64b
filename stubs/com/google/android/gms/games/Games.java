// Stand-in for Play Games' leaderboards: keeps each leaderboard's best score; its screen is an Intent with them.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.common.api.GoogleApiClient;
import java.util.HashMap;

public final class Games {
	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Keeps the highest score per board in the client map, whereas the real call sends the
			// score to Play Games.
			client.scores.merge(leaderboardId, score, Math::max);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS").putExtra("scores", new HashMap<>(client.scores));
		}
	}
}
