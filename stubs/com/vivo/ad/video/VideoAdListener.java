/* Stand-in for the vivo ad SDK. */
package com.vivo.ad.video;

public interface VideoAdListener {
	void onAdLoad();
	void onAdFailed(String message);
	void onVideoStart();
	void onVideoCompletion();
	void onVideoClose(int code);
	void onVideoCloseAfterComplete();
	void onVideoError(String message);
	void onFrequency();
	void onNetError(String message);
	void onRequestLimit();
}
