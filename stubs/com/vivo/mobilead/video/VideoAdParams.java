/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.video;

public class VideoAdParams {
	final String posId;

	VideoAdParams(String posId) {
		this.posId = posId;
	}

	public static class Builder {
		private final VideoAdParams mParams;

		public Builder(String posId) {
			mParams = new VideoAdParams(posId);
		}

		public VideoAdParams build() {
			return mParams;
		}
	}
}
