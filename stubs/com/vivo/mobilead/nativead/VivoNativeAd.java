/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;

import java.util.Collections;

public class VivoNativeAd {
	private final NativeAdListener mListener;
	private final String mPosId;

	public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
		mListener = listener;
		mPosId = params.posId;
	}

	/**
	 * This stub answers on the next loop turn with one fixed response, while vivo's SDK fetches
	 * the ad.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mPosId.isEmpty()) {
				mListener.onNoAD(new AdError("no position id"));
			} else {
				mListener.onADLoaded(Collections.singletonList(new NativeResponse("AD", "Ad " + mPosId, mListener)));
			}
		});
	}
}
