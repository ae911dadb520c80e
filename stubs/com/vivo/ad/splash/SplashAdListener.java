/* Stand-in for the vivo ad SDK. */
package com.vivo.ad.splash;

public interface SplashAdListener {
	void onADDismissed();
	void onNoAD(com.vivo.ad.model.AdError adError);
	void onADPresent();
	void onADClicked();
}
