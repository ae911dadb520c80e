/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.banner;

public class BannerAdParams {
	final String posId;

	BannerAdParams(String posId) {
		this.posId = posId;
	}

	public static class Builder {
		private final BannerAdParams mParams;

		public Builder(String posId) {
			mParams = new BannerAdParams(posId);
		}

		/* The placeholder never changes, so there is nothing to refresh. */
		public void setRefreshIntervalSeconds(int seconds) {
		}

		public BannerAdParams build() {
			return mParams;
		}
	}
}
