package vivo.income;

import android.util.Log;

/** Hears RJNativeAds' outcomes: after a close it loads the next native ad. */
public class NativeListener {
	public void onAdClosed(RJNativeAds ads) {
		Log.e(ImpAd.Tag, "native onAdClosed");
		ads.load();
	}
}
