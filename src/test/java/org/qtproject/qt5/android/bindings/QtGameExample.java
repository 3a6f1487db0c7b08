/*
 * Prints each step's result instead of asserting it. Sign-in is answered by setting the stub's
 * player, and then scores, achievements and screens are read back from the intents the helpers
 * start.
 */
package org.qtproject.qt5.android.bindings;

import static org.qtproject.qt5.android.bindings.MyGooglePlayGameServices.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

// The start: launches MyQtActivity and plays Qt's C++ game and the person on Play Games' screens.
@RunWith(RobolectricTestRunner.class)
public class QtGameExample {
	@Test
	public void play() {
		ShadowActivity screen = shadowOf(Robolectric.buildActivity(MyQtActivity.class).setup().get());
		// setup's failed connect has already started the sign-in screen; this reads it without
		// checking its request code.
		Intent signIn = screen.getNextStartedActivityForResult().intent;
		System.out.println("at start: " + signIn);
		// Naming the player before the result is delivered lets the reconnect succeed.
		Games.signedInPlayer = "Ann";
		screen.receiveResult(signIn, MyQtActivity.RESULT_OK, null);
		System.out.println("signed in: " + isLoggedIn());
		submitScore("top", 120);
		showLeaderboard("top");
		// The extras carry id "top" and best 120.
		System.out.println("score 120: " + screen.getNextStartedActivityForResult().intent.getExtras());
		unLockAchivement("win");
		showAchievements();
		System.out.println("win: " + screen.getNextStartedActivityForResult().intent.getExtras());
		showLeaderboard("");
		System.out.println("\"\": " + screen.getNextStartedActivityForResult().intent);
		logOut();
		System.out.println("logOut: " + isLoggedIn());
		// Signed out now, so a dialog is shown instead of a screen.
		showAchievements();
		System.out.println(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
