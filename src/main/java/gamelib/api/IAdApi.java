package gamelib.api;

import android.app.Activity;
import android.app.Application;

/** The ad backend of a channel, handed to GameApi by the game. */
public interface IAdApi {
	void adApiInitAdApp(Application app);

	void adApiInitAd(Activity activity, int AdsCtr, boolean adsShown);

	boolean adApiCanShowAds(AdsType adsType);

	void adApiLoadAds(AdsType adsType);

	void adApiShowAds(AdsType adsType);

	void adApiOnPause(Activity activity);

	void adApiOnResume(Activity activity);

	void adApiDestroyAd();

	void adApiShowCenter();

	boolean adApiBackPressed();

	boolean adApiRateShowAd(int loadCount);
}
