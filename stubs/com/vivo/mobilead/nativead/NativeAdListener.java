/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.nativead;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;

public interface NativeAdListener {
	void onADLoaded(java.util.List<NativeResponse> responses);
	void onNoAD(AdError adError);
	void onClick(NativeResponse response);
}
