package vivo.income;

import android.app.Activity;
import android.util.Log;

/**
 * Interstitial slot. While ImpAd.hasInter is false every Inter request goes to the native ad, so this
 * channel loads no interstitial and the slot is never ready.
 */
public class InterWrapper {
	private static final String Tag = "vivo_ads_inter";

	public InterWrapper(Activity activity, String posId, boolean loadNow){
	}

	public void load() {
		Log.e(Tag, "load: no interstitial on this channel");
	}

	public boolean isAdsReady(){
		return false;
	}

	public void showAd() {
	}
}
