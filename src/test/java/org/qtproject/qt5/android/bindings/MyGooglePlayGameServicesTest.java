/*
 * Checks MyGooglePlayGameServices' static helpers under Robolectric against the in-memory Play
 * Games stubs. Each test builds a fresh MyQtActivity whose start tries to connect. With no player
 * signed in, the stub fails and a sign-in screen is requested with code 9001, which answerSignIn
 * then answers. Results are read back from the intents the helpers start and the dialogs they
 * show.
 */
package org.qtproject.qt5.android.bindings;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.qtproject.qt5.android.bindings.MyGooglePlayGameServices.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.Games;
import com.renvivia.connectbubbles2.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyGooglePlayGameServicesTest {
	private ActivityController<MyQtActivity> controller;
	private ShadowActivity screen;

	@Before
	public void start() {
		// These statics outlive a single test, so each test starts signed out, with auto sign-in
		// on and no resolution pending.
		Games.signedInPlayer = null;
		mAutoStartSignInFlow = true;
		mResolvingConnectionFailure = false;
		// setup() runs create, start and resume, so onStart's failed connect has already requested
		// sign-in.
		controller = Robolectric.buildActivity(MyQtActivity.class).setup();
		screen = shadowOf(controller.get());
	}

	/**
	 * Pops the next activity started for a result and checks its request code: 9001 is sign-in and
	 * 5001 the Play Games screens.
	 */
	private Intent started(int requestCode) {
		ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		return started.intent;
	}

	private void answerSignIn(String player, int result) {
		Intent signIn = started(9001);
		// Set before the result is delivered, because the stub's connect succeeds only while a
		// player is signed in.
		Games.signedInPlayer = player;
		screen.receiveResult(signIn, result, null);
	}

	private void assertDialog(int text) {
		assertEquals(MyQtActivity.m_instance.getString(text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void startOpensSignInOnce() {
		started(9001);
		// A restart while still signed out must not queue a second sign-in screen.
		controller.stop().start();
		assertNull(screen.getNextStartedActivityForResult());
	}

	@Test
	public void logInOnlyWhenAnsweredOk() {
		answerSignIn(null, RESULT_CANCELED);
		assertDialog(R.string.signin_other_error);
		assertFalse(isLoggedIn());
		// After a cancelled answer, sign-in comes back only through an explicit logIn.
		logIn();
		answerSignIn("Ann", RESULT_OK);
		assertTrue(isLoggedIn());
	}

	@Test
	public void logOutSignsOut() {
		answerSignIn("Ann", RESULT_OK);
		logOut();
		assertFalse(isLoggedIn());
		assertNull(Games.signedInPlayer);
	}

	@Test
	public void stopDisconnectsAndSuspensionReconnects() {
		answerSignIn("Ann", RESULT_OK);
		controller.stop();
		assertFalse(isLoggedIn());
		// The player is still signed in, so the reconnect this triggers succeeds.
		m_instance.onConnectionSuspended(1);
		assertTrue(isLoggedIn());
	}

	@Test
	public void submitScoreOnlyWhenLoggedIn() {
		// This 30 must be dropped: had it been kept, the stub keeps the larger score and would
		// report 30, not 20.
		submitScore("scored", 30);
		answerSignIn("Ann", RESULT_OK);
		submitScore("scored", 20);
		assertEquals(20L, Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, "scored").getSerializableExtra("best"));
	}

	@Test
	public void unLockAchivementOnlyWhenLoggedIn() {
		// Unlocked while signed out, so it must not appear in the unlocked list.
		unLockAchivement("early");
		answerSignIn("Ann", RESULT_OK);
		unLockAchivement("won");
		assertEquals("[won]", Games.Achievements.getAchievementsIntent(mGoogleApiClient).getStringArrayListExtra("unlocked").toString());
	}

	@Test
	public void showAchievementsWhenLoggedIn() {
		showAchievements();
		assertDialog(R.string.achievements_not_available);
		answerSignIn("Ann", RESULT_OK);
		showAchievements();
		assertEquals("games.ACHIEVEMENTS", started(5001).getAction());
	}

	@Test
	public void showLeaderboardByIdOrAll() {
		showLeaderboard("top");
		assertDialog(R.string.leaderboards_not_available);
		answerSignIn("Ann", RESULT_OK);
		showLeaderboard("top");
		assertEquals("top", started(5001).getStringExtra("id"));
		// An empty id opens the all-leaderboards screen instead of a single board.
		showLeaderboard("");
		assertEquals("games.ALL_LEADERBOARDS", started(5001).getAction());
	}
}
