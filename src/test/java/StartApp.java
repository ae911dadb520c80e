/*
 * Drives the app's start-up the way a player would under Robolectric, and prints what appears
 * instead of asserting. It opens the launch activity, grants every permission it asks for, then
 * follows two more started screens, stepping the main looper in 500 ms steps and printing each new
 * toast. On the last screen it plugs an ImpAd into GameApi, with this class as the reward
 * listener. It then loads, checks and shows each AdsType in turn, shows the centre ad, and prints
 * the texts on screen and the rate answers for loads 1 to 3.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IRewardListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import vivo.income.ImpAd;

/** The start: Android's part, then the game's part. Run with: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp implements IRewardListener {
	@Test
	public void start() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
		System.out.println("asks for " + String.join(", ", asked.requestedPermissions) + "; the player allows");
		// The permission request first starts Robolectric's dialog activity, so it is taken off
		// the queue here; otherwise the loop below would open the dialog instead of the next
		// screen.
		shadowOf(screen).getNextStartedActivity(); // Android's permission dialog
		shadowOf(app).grantPermissions(asked.requestedPermissions);
		// new int[4] is all zeros, which is PERMISSION_GRANTED for each of the four permissions.
		// The shadow grant above makes later permission checks pass as well.
		screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[4]);
		for (int screens = 0; screens < 2; screens++) {
			Intent next;
			// Time passes only as the loop idles, so delayed screen changes fire here, and any
			// toast shown in a step is printed once.
			while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
				int tips = ShadowToast.shownToastCount();
				idle(500);
				if (ShadowToast.shownToastCount() > tips) {
					System.out.println("tip: " + ShadowToast.getTextOfLatestToast());
				}
			}
			screen = open(next);
		}

		ImpAd ad = new ImpAd();
		GameApi.setAdApi(ad);
		GameApi.setRewardListener(this);
		ad.adApiInitAdApp(app);
		ad.adApiInitAd(screen, 1, false);
		for (AdsType type : AdsType.values()) {
			ad.adApiLoadAds(type);
			// Ten seconds of looper time lets the posted load answers, and any reloads, arrive
			// before the ad is asked whether it can show.
			idle(10_000);
			System.out.println(type + ": can show " + ad.adApiCanShowAds(type));
			ad.adApiShowAds(type);
		}
		ad.adApiLoadAds(AdsType.Native);
		// Idles long enough for the posted native answer to arrive before adApiShowCenter is
		// called directly.
		idle(GameApi.CENTER_ADS_INTERVAL_MS);
		ad.adApiShowCenter();
		idle(100);
		System.out.println("ads on screen: " + texts(screen.getWindow().getDecorView()));
		for (int count = 1; count <= 3; count++) {
			System.out.println("rate show ad at load " + count + ": " + ad.adApiRateShowAd(count));
		}
	}

	public void onRewardAdsSuccess() {
		System.out.println("reward: success");
	}

	public void onRewardAdsFailed(String msg) {
		System.out.println("reward: failed " + msg);
	}

	private static Activity open(Intent intent) throws Exception {
		// The intent must name its component explicitly, since the class is found by that name.
		Class<?> screen = Class.forName(intent.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		System.out.println("screen " + screen.getName() + ": " + texts(shown.getWindow().getDecorView()));
		return shown;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Walks the view tree depth first and joins each TextView's text in brackets, buttons
	 * included. For example, a panel holding TextViews "AD" and "X" gives "[AD][X]".
	 */
	private static String texts(View view) {
		String texts = view instanceof TextView ? "[" + ((TextView) view).getText() + "]" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}
}
