// Stand-in for Google Play Games services: the player signed in on this device and an in-memory game server.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final Object API = "games", SCOPE_GAMES = "games";
	// Display name of the player signed in on this device, or null; Play Games' sign-in screen sets it.
	public static String signedInPlayer;

	/**
	 * Clears the player at once; the library's signOut returns a PendingResult and completes
	 * later.
	 */
	public static void signOut(GoogleApiClient client) {
		signedInPlayer = null;
	}

	public static final class Players {
		public static Player getCurrentPlayer(GoogleApiClient client) {
			return client.isConnected() ? new Player(signedInPlayer) : null;
		}
	}

	public static final class Leaderboards {
		private static final Map<String, Long> best = new HashMap<>();

		public static void submitScore(GoogleApiClient client, String id, long score) {
			best.merge(id, score, Math::max);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String id) {
			return new Intent("games.LEADERBOARD").putExtra("id", id).putExtra("best", best.get(id));
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("games.ALL_LEADERBOARDS");
		}
	}

	public static final class Achievements {
		private static final ArrayList<String> unlocked = new ArrayList<>();

		public static void unlock(GoogleApiClient client, String id) {
			if (!unlocked.contains(id))
				unlocked.add(id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("games.ACHIEVEMENTS").putStringArrayListExtra("unlocked", unlocked);
		}
	}
}
