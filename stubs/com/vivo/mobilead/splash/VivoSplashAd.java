/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
	/** How long the placeholder shows. */
	public static final long SHOW_MS = 2000;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final SplashAdListener mListener;
	private final String mPosId;

	public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
		mListener = listener;
		mPosId = params.posId;
	}

	/**
	 * This stub presents at once and dismisses after SHOW_MS, while vivo's SDK fetches a real
	 * splash ad.
	 */
	public void loadAd() {
		mHandler.post(() -> {
			if (mPosId.isEmpty()) {
				mListener.onNoAD(new AdError("no position id"));
			} else {
				mListener.onADPresent();
				mHandler.postDelayed(mListener::onADDismissed, SHOW_MS);
			}
		});
	}
}
