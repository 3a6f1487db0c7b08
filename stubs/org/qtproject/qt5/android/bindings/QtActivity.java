// Stand-in for Qt for Android's QtActivity, which loads the Qt libraries and runs the C++ game: here a plain Activity.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

/**
 * Nothing is overridden, so MyQtActivity's super calls go straight to Activity.
 */
public class QtActivity extends Activity {
}
