/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
	private TextView mView;

	public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
		if (!params.posId.isEmpty()) {
			// The placeholder: one solid bar with the word AD.
			mView = new TextView(activity);
			mView.setText("AD");
			mView.setBackgroundColor(Color.rgb(30, 90, 170));
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mView == null) {
				listener.onAdFailed(new AdError("no position id"));
			} else {
				listener.onAdShow();
			}
		});
	}

	/* The placeholder has no close button and never refreshes. */
	public void setShowClose(boolean showClose) {
	}

	public void setRefresh(int seconds) {
	}

	public View getAdView() {
		return mView;
	}

	public void destroy() {
		if (mView != null && mView.getParent() != null) {
			((ViewGroup) mView.getParent()).removeView(mView);
		}
	}
}
