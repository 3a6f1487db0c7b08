package org.qtproject.qt5.android.bindings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.renvivia.connectbubbles2.R;

public class MyGooglePlayGameServices implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	// Client used to interact with Google APIs.
	public static GoogleApiClient mGoogleApiClient;
	/**
	 * Only results with this request code are handled in onActivityResult.
	 */
	private static final int RC_SIGN_IN = 9001;
	private static final int RC_RESOLVE = 5000;
	private static final int RC_UNUSED = 5001;
	public static MyGooglePlayGameServices m_instance = null;

	// True if currently in the process of trying to resolve a connection failure.
	public static boolean mResolvingConnectionFailure = false;

	// True if the sign-in button was clicked.  When true, we know to resolve all
	// issues preventing sign-in without waiting.
	public static boolean mSignInClicked = false;

	// Set to true to automatically start the sign in flow when the Activity starts.
	// Set to false to require the user to click the button in order to sign in.
	public static boolean mAutoStartSignInFlow = true;

	/**
	 * Each call builds a new client that replaces the old one, reusing the single callback
	 * instance. MyQtActivity.m_instance must already be set.
	 */
	public static void initGooglePlayGameServices(){
		if(m_instance == null)
			m_instance = new MyGooglePlayGameServices();

		mGoogleApiClient = new GoogleApiClient.Builder(MyQtActivity.m_instance)
				.addConnectionCallbacks(m_instance)
				.addOnConnectionFailedListener(m_instance)
				.addApi(Games.API).addScope(Games.SCOPE_GAMES)
				.build();
	}

	public static void logIn() {
		Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "logIn(): connecting");
		if(m_instance == null)
			initGooglePlayGameServices();

		// Set before connecting so that a failure is resolved at once instead of being ignored.
		mSignInClicked = true;
		mGoogleApiClient.connect();
	}

	public static void logOut() {
		Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "logOut()");
		mSignInClicked = false;
		// Sign-out runs while the client is still connected, before the disconnect.
		Games.signOut(mGoogleApiClient);
		mGoogleApiClient.disconnect();
	}

	public static boolean isLoggedIn(){
		// Returns false, rather than throwing, when the client has never been built.
		return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
	}

	public static void onStop() {
		Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "onStop(): disconnecting");
		if (mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "onConnected(): connected to Google APIs");
        Player p = Games.Players.getCurrentPlayer(mGoogleApiClient);
        if(p == null){
            Log.w(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "mGamesClient.getCurrentPlayer() is NULL!");
        }
        else{
        	String displayName = p.getDisplayName();
        }
	}

	@Override
	public void onConnectionSuspended(int i) {
		Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "onConnectionSuspended(): attempting to connect");
		// Reconnects right away, with no limit on retries.
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

		// Attempt to resolve the connection failure using BaseGameUtils.
		Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "onConnectionFailed(): attempting to resolve");
		// Stops a second resolution dialog from opening while one is pending. onActivityResult
		// clears this flag.
		if (mResolvingConnectionFailure) {
			Log.d(MyConstants.LOG_TAG + "-MyGooglePlayGameServices", "onConnectionFailed(): already resolving");
			return;
		}

		// Both flags are cleared, so only the first automatic or clicked attempt is resolved.
		// Later failures are ignored until logIn runs again.
		if (mSignInClicked || mAutoStartSignInFlow) {
			mAutoStartSignInFlow = false;
			mSignInClicked = false;
			mResolvingConnectionFailure = true;
			if (!BaseGameUtils.resolveConnectionFailure(MyQtActivity.m_instance,
					mGoogleApiClient, connectionResult,
					RC_SIGN_IN, "There was an issue with sign in.  Please try again later.")) {
				// No resolution is pending, so the flag is cleared to let a later failure try
				// again.
				mResolvingConnectionFailure = false;
			}
		}
	}

	/**
	 * Handles the result of the sign-in resolution activity: reconnects on
	 * success, otherwise shows an error dialog.
	 *
	 * @param requestCode The request code the activity was started with.
	 * @param resultCode  The result code returned by the activity.
	 * @param data        The result data returned by the activity.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for RC_UNUSED from the achievements and leaderboard screens are ignored.
		if (requestCode == RC_SIGN_IN) {
			mSignInClicked = false;
			mResolvingConnectionFailure = false;
			if (resultCode == MyQtActivity.m_instance.RESULT_OK) {
				mGoogleApiClient.connect();
			} else {
				// Bring up an error dialog to alert the user that sign-in
				// failed.
				BaseGameUtils.showActivityResultError(MyQtActivity.m_instance,
						requestCode, resultCode, R.string.signin_other_error);
			}
		}
	}

	public static void submitScore(String leaderBoardId, int score){
		// When not connected, the score is dropped without notice.
		if(isLoggedIn()){
			Games.Leaderboards.submitScore(mGoogleApiClient, leaderBoardId, score);
		}
	}

	public static void unLockAchivement(String achivementId){
		if(isLoggedIn()){
			Games.Achievements.unlock(mGoogleApiClient, achivementId);
		}
	}

	public static void showAchievements(){
		if (isLoggedIn()) {
			MyQtActivity.m_instance.startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), RC_UNUSED);
		} else {
			BaseGameUtils.makeSimpleDialog(MyQtActivity.m_instance,
				MyQtActivity.m_instance.getString(R.string.achievements_not_available)).show();
		}
	}

	public static void showLeaderboard(String leaderBoardId){
		if(isLoggedIn()){
			// An empty id opens the list of all leaderboards. A null id throws.
			if(leaderBoardId.length() > 0){
				MyQtActivity.m_instance.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, leaderBoardId), RC_UNUSED);
			}
			else{
				MyQtActivity.m_instance.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), RC_UNUSED);
			}
		}
		else{
			BaseGameUtils.makeSimpleDialog(MyQtActivity.m_instance,
				MyQtActivity.m_instance.getString(R.string.leaderboards_not_available)).show();
		}
	}
}
