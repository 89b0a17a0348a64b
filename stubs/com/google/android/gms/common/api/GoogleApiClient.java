// Stand-in for Play services' API client: holds the signed-in player's best score on each leaderboard.
package com.google.android.gms.common.api;

import java.util.HashMap;

public class GoogleApiClient {
	/**
	 * The real GoogleApiClient is abstract and has no scores field; this stub keeps scores in a
	 * public map.
	 */
	public final HashMap<String, Long> scores = new HashMap<>();
}
