/* Stand-in for the vivo ad SDK. */
package com.vivo.ad.model;

public class AdError {
	private final String mMsg;

	public AdError(String msg) {
		mMsg = msg;
	}

	public String getErrorMsg() {
		return mMsg;
	}
}
