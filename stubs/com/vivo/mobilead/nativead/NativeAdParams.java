/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.nativead;

public class NativeAdParams {
	final String posId;

	NativeAdParams(String posId) {
		this.posId = posId;
	}

	public static class Builder {
		private final NativeAdParams mParams;

		public Builder(String posId) {
			mParams = new NativeAdParams(posId);
		}

		public NativeAdParams build() {
			return mParams;
		}
	}
}
