/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final VideoAdListener mListener;
	private final String mPosId;

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
		mListener = listener;
		mPosId = params.posId;
	}

	public void loadAd() {
		mHandler.post(() -> {
			if (mPosId.isEmpty()) {
				mListener.onAdFailed("no position id");
			} else {
				mListener.onAdLoad();
			}
		});
	}

	/** Plays the placeholder video through. */
	public void showAd(Activity activity) {
		// Fires the start, completion and close callbacks at once, and no video plays.
		mHandler.post(() -> {
			mListener.onVideoStart();
			mListener.onVideoCompletion();
			mListener.onVideoCloseAfterComplete();
		});
	}
}
