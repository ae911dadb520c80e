/*
 * Checks ImpAd, the vivo IAdApi, on a blank GameActivity. Before each test it installs the ad as
 * GameApi's backend and this class as the reward listener, runs both init calls, and checks that
 * the SDK init got VivoApi's app id. The vivo classes answer through posted main-loop messages, so
 * the tests move time with idle, record reward outcomes in rewards, and inspect the view that was
 * added last to the content frame.
 */
package vivo.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import game.GameActivity;
import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IRewardListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The ad backend as the game drives it on its screen. */
@RunWith(RobolectricTestRunner.class)
public class ImpAdTest implements IRewardListener {
	private final List<String> rewards = new ArrayList<>();
	private final ImpAd ad = new ImpAd();
	private GameActivity game;
	private ViewGroup content;

	@Before
	public void startGame() {
		game = Robolectric.setupActivity(GameActivity.class);
		content = game.findViewById(android.R.id.content);
		GameApi.setAdApi(ad);
		GameApi.setRewardListener(this);
		ad.adApiInitAdApp(game.getApplication());
		ad.adApiInitAd(game, 1, false);
		assertEquals("init vivo_app_id", ShadowLog.getLogsForTag("VivoAdManager").get(0).msg);
	}

	public void onRewardAdsSuccess() {
		rewards.add("success");
	}

	public void onRewardAdsFailed(String msg) {
		rewards.add("failed");
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The banner holder, or a native ad over it. */
	private ViewGroup top() {
		// addContentView appends, so the last child is the newest view: the banner holder, or a
		// native panel laid over it.
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void interIsServedByNativeAdWhichReloadsAfterClose() {
		// Inter is not ready at first, but becomes ready one looper turn after its load. Showing
		// it uses up the native ad, so Native stops being ready. Clicking the close button at
		// index 3 detaches the panel, and the native reload is ready by the next turn.
		assertFalse(ad.adApiCanShowAds(AdsType.Inter));
		ad.adApiLoadAds(AdsType.Inter);
		idle(10);
		assertTrue(ad.adApiCanShowAds(AdsType.Inter));
		ad.adApiShowAds(AdsType.Inter);
		assertFalse(ad.adApiCanShowAds(AdsType.Native));
		ViewGroup shown = top();
		shown.getChildAt(3).performClick();
		assertNull(shown.getParent());
		idle(10);
		assertTrue(ad.adApiCanShowAds(AdsType.Native));
	}

	@Test
	public void newBannerDestroysThePreviousOne() {
		// A banner is ready with no load. Each show detaches the previous banner view, and destroy
		// detaches the current one.
		assertTrue(ad.adApiCanShowAds(AdsType.Banner));
		ad.adApiShowAds(AdsType.Banner);
		View first = top().getChildAt(0);
		ad.adApiShowAds(AdsType.Banner);
		View second = top().getChildAt(0);
		assertNull(first.getParent());
		ad.adApiDestroyAd();
		assertNull(second.getParent());
	}

	@Test
	public void videoRewardsThenShowsCentreAdAndReloadsTenSecondsAfterTheLastLoad() {
		ad.adApiLoadAds(AdsType.Vedio);
		ad.adApiLoadAds(AdsType.Native);
		idle(10_000);
		ad.adApiShowAds(AdsType.Vedio);
		// The reward arrives with the show, but at 2 990 ms no centre ad has appeared yet; 10 ms
		// later, at exactly CENTER_ADS_INTERVAL_MS, one view has been added.
		idle(GameApi.CENTER_ADS_INTERVAL_MS - 10);
		assertEquals(List.of("success"), rewards);
		int views = content.getChildCount();
		idle(10);
		assertEquals(views + 1, content.getChildCount());
		assertFalse(ad.adApiCanShowAds(AdsType.Vedio));
		// The video is ready again 10 000 ms after the show (2 990 + 10 + 7 000), not before.
		idle(7_000);
		assertTrue(ad.adApiCanShowAds(AdsType.Vedio));
	}

	@Test
	public void videoCloseReportsFailureErrorsReloadAndLifecycleReachesIt() {
		ad.adApiOnPause(game);
		ad.adApiOnResume(game);
		assertFalse(ad.adApiBackPressed());
		// The static video ad is called directly: a close with code 1 counts as one failed reward,
		// and an error leads to a reload that is ready within 10 s.
		ImpAd.mVideoAd.onVideoClose(1);
		assertEquals(List.of("failed"), rewards);
		ImpAd.mVideoAd.onVideoError("broken");
		idle(10_000);
		assertTrue(ad.adApiCanShowAds(AdsType.Vedio));
	}

	@Test
	public void rateShowsAdAtEveryThirdLoad() {
		// Gives 0 false, 3 true and 4 false, which agrees with GameApi.defaultRateShowAd at
		// DEFAULT_RATE 3.
		assertFalse(ad.adApiRateShowAd(0));
		assertTrue(ad.adApiRateShowAd(3));
		assertFalse(ad.adApiRateShowAd(4));
	}
}
