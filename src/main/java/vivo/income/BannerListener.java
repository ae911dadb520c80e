/*
 * Receives the vivo banner's two outcomes, a failure with its message or a shown banner, and only
 * logs each under ImpAd's tag.
 */
package vivo.income;

import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;

/** Logs the banner's events. */
public class BannerListener implements IAdListener {
	@Override
	public void onAdFailed(AdError error) {
		Log.e(ImpAd.Tag, "banner onAdFailed " + error.getErrorMsg());
	}

	@Override
	public void onAdShow() {
		Log.e(ImpAd.Tag, "banner onAdShow");
	}
}
