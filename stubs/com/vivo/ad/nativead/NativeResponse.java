/* Stand-in for the vivo ad SDK. */
package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.nativead.NativeAdListener;

public class NativeResponse {
	private final String mTitle;
	private final String mDesc;
	private final NativeAdListener mListener;

	public NativeResponse(String title, String desc, NativeAdListener listener) {
		mTitle = title;
		mDesc = desc;
		mListener = listener;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDesc() {
		return mDesc;
	}

	public void registerView(View view) {
		view.setOnClickListener(v -> mListener.onClick(this));
	}
}
