/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.manager;

public class VivoAdManager {
	private static final VivoAdManager sInstance = new VivoAdManager();

	public static VivoAdManager getInstance() {
		return sInstance;
	}

	/**
	 * This stub only logs the app id, while vivo's SDK initialises its ad service here.
	 */
	public void init(android.app.Application app, String appId) {
		android.util.Log.i("VivoAdManager", "init " + appId);
	}
}
