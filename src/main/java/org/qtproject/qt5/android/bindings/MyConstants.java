/*
 * Groups app-wide string constants for logging, package and app identity, and ad network
 * identifiers in a class that cannot be instantiated.
 */
package org.qtproject.qt5.android.bindings;

final public class MyConstants
{
	/**
	 * Callers append a suffix naming themselves, giving tags such as
	 * "MyApp-MyGooglePlayGameServices".
	 */
	public static final String LOG_TAG = "MyApp";
	public static final String PACKAGE_NAME = "com.renvivia.connectbubbles2";
	public static final String APP_NAME = "Connect Bubbles 2";
	public static final String ADMOB_ID = "YOUR_ADMOB_APP_ID";
	public static final String ADMOB_AD_BANNER_ID = "YOUR_ADMOB_AD_BANNER_ID";
	public static final String ADMOB_AD_INTERSTITIAL_ID = "YOUR_ADMOB_AD_INTERSTITIAL_ID";
	public static final String AMAZON_ADS_APP_KEY = "YOUR_AMAZON_ADS_APP_KEY";

	private MyConstants(){
		// restrict instantiation
		throw new java.lang.AssertionError();
	}
}
