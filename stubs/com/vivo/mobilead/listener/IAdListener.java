/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.listener;

public interface IAdListener {
	void onAdFailed(com.vivo.ad.model.AdError error);
	void onAdShow();
}
