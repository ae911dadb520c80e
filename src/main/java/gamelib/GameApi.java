package gamelib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.api.IRewardListener;

/** The game's side of the ads: it keeps the IAdApi and the reward listener that the game hands it. */
public class GameApi {
	/** Manifest meta-data: the splash shows unless this is false. */
	public static final String META_SPLASH = "gamelib.splash";
	/** The wait before the centre ad that follows a rewarded video. */
	public static final long CENTER_ADS_INTERVAL_MS = 3000;
	/** At the default rate every Nth load shows an ad. */
	public static final int DEFAULT_RATE = 3;
	private static final Handler sHandler = new Handler(Looper.getMainLooper());
	private static IAdApi sAdApi;
	private static final Runnable sShowCenter = () -> sAdApi.adApiShowCenter();
	private static IRewardListener sRewardListener;

	public static void setAdApi(IAdApi adApi) {
		sAdApi = adApi;
	}

	public static void setRewardListener(IRewardListener listener) {
		sRewardListener = listener;
	}

	public static Bundle metaData(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean canShowSplash(Context context) {
		return metaData(context).getBoolean(META_SPLASH, true);
	}

	public static void postShowNative() {
		sHandler.post(() -> sAdApi.adApiShowAds(AdsType.Native));
	}

	public static void postShowCenterAdsInterval() {
		sHandler.removeCallbacks(sShowCenter);
		sHandler.postDelayed(sShowCenter, CENTER_ADS_INTERVAL_MS);
	}

	public static boolean defaultRateShowAd(int loadCount) {
		return loadCount > 0 && loadCount % DEFAULT_RATE == 0;
	}

	public static void onRewardAdsSuccess() {
		sRewardListener.onRewardAdsSuccess();
	}

	public static void onRewardAdsFailed(String msg) {
		sRewardListener.onRewardAdsFailed(msg);
	}
}
