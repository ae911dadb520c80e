/*
 * Runs SplashActivity under Robolectric with the vivo splash classes shown. The helper start sets
 * up the splash, checks that it asks for four permissions, takes the permission dialog off the
 * queue, and feeds the given results back, then idles so the posted splash answer arrives. The
 * tests follow the chain splash, HealthGameAnnouncementActivity, game.GameActivity. They also
 * check each way out: a denied permission leading to app settings, no ad, the splash switched off
 * by meta-data, a dismissal while paused, and a clicked ad with OtherADS.proAdSwitch on.
 */
package vivo.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.mobilead.splash.VivoSplashAd;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.util.OtherADS;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start: the splash, the announcement, the game's screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private static final String ANNOUNCEMENT = HealthGameAnnouncementActivity.class.getName();

	/** Starts the splash and answers its request for the four permissions with results. */
	private static ActivityController<SplashActivity> start(int... results) {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
		assertEquals(4, asked.length);
		shadowOf(controller.get()).getNextStartedActivity(); // Android's permission dialog
		// In a result array, 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, and 1024 is sent
		// as the request code.
		controller.get().onRequestPermissionsResult(1024, asked, results);
		// The 10 ms idle runs the posted loadAd callback, so onADPresent has already shown its
		// toast before the test goes on.
		idle(10);
		return controller;
	}

	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void assertLeft(Activity screen, String next) {
		// Passes only when the next started activity is exactly next and the screen has called
		// finish.
		assertEquals(next, shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void showsAdThenAnnouncementThenGame() {
		SplashActivity splash = start(0, 0, 0, 0).get();
		assertEquals("广告展示成功", getTextOfLatestToast());
		// Back is consumed while the ad shows, so the splash stays up until the dismissal comes
		// SHOW_MS later.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
		idle(VivoSplashAd.SHOW_MS);
		assertLeft(splash, ANNOUNCEMENT);
		Activity announcement = Robolectric.setupActivity(HealthGameAnnouncementActivity.class);
		ViewGroup content = announcement.findViewById(android.R.id.content);
		assertEquals(HealthGameAnnouncementActivity.ADVICE, ((TextView) content.getChildAt(0)).getText().toString());
		idle(HealthGameAnnouncementActivity.SHOW_MS);
		// The announcement reads the game screen's class name from the gamelib.game_activity
		// meta-data, which here gives game.GameActivity.
		assertLeft(announcement, "game.GameActivity");
	}

	@Test
	public void deniedPermissionOpensAppSettingsAndFinishes() {
		// Denying the second of the four permissions is enough to trigger a tip toast, the
		// app-details settings screen for this package, and finish.
		SplashActivity splash = start(0, -1, 0, 0).get();
		assertTrue(getTextOfLatestToast().startsWith("应用缺少必要的权限"));
		Intent settings = shadowOf(splash).getNextStartedActivity();
		assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
		assertEquals("package:vivo.income", settings.getDataString());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void noAdLeavesForAnnouncement() {
		SplashActivity splash = start(0, 0, 0, 0).get();
		// Calls onNoAD directly instead of waiting for the SDK.
		splash.onNoAD(new AdError("none"));
		assertLeft(splash, ANNOUNCEMENT);
	}

	@Test
	public void splashSwitchedOffInManifestGoesStraightOn() {
		// With gamelib.splash set to false before start, canShowSplash returns false, and the
		// first started activity is the announcement, so no permission dialog comes first.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("vivo.income")
				.applicationInfo.metaData.putBoolean(GameApi.META_SPLASH, false);
		assertLeft(Robolectric.setupActivity(SplashActivity.class), ANNOUNCEMENT);
	}

	@Test
	public void dismissedWhilePausedLeavesOnResume() {
		// The dismissal arrives while the splash is paused, but the move to the announcement waits
		// until resume.
		ActivityController<SplashActivity> controller = start(0, 0, 0, 0).pause();
		idle(VivoSplashAd.SHOW_MS);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
		assertLeft(controller.resume().get(), ANNOUNCEMENT);
	}

	@Test
	public void clickedAdWaitsThreeSecondsWhenProAdSwitchIsOn() {
		// proAdSwitch is static, so it is set back to false at the end of the test.
		OtherADS.proAdSwitch = true;
		SplashActivity splash = start(0, 0, 0, 0).get();
		splash.onADClicked();
		// Nothing has started 2 900 ms after the dismissal; 100 ms later, at 3 s, the splash moves
		// on.
		idle(VivoSplashAd.SHOW_MS + 2900);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		assertLeft(splash, ANNOUNCEMENT);
		OtherADS.proAdSwitch = false;
	}
}
