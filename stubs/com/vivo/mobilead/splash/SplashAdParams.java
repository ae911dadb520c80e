/* Stand-in for the vivo ad SDK. */
package com.vivo.mobilead.splash;

public class SplashAdParams {
	final String posId;

	SplashAdParams(String posId) {
		this.posId = posId;
	}

	public static class Builder {
		private final SplashAdParams mParams;

		public Builder(String posId) {
			mParams = new SplashAdParams(posId);
		}

		/* The placeholder answers at once and uses none of these. */
		public void setFetchTimeout(int timeout) {
		}

		public void setAppTitle(String title) {
		}

		public void setAppDesc(String desc) {
		}

		public void setSplashOrientation(int orientation) {
		}

		public SplashAdParams build() {
			return mParams;
		}
	}
}
