/*
 * Ties MyGooglePlayGameServices to the activity lifecycle: creation records the instance and sets
 * the helper up, start connects its shared client, and stop and activity results are passed on
 * after the superclass has handled them.
 */
package org.qtproject.qt5.android.bindings;

import android.content.Intent;
import android.os.Bundle;

public class MyQtActivity extends QtActivity {
	public static MyQtActivity m_instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the init call, so the static reference already exists while that call
		// runs.
		m_instance = this;
		MyGooglePlayGameServices.initGooglePlayGameServices();
	}

	@Override
	protected void onStart() {
		super.onStart();
		MyGooglePlayGameServices.mGoogleApiClient.connect();
	}

	@Override
	protected void onStop() {
		super.onStop();
		MyGooglePlayGameServices.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MyGooglePlayGameServices.onActivityResult(requestCode, resultCode, data);
	}
}
