package gamelib.api;

/** Hears how a rewarded video ended. */
public interface IRewardListener {
	void onRewardAdsSuccess();

	void onRewardAdsFailed(String msg);
}
