/*
 * Shows a vivo splash ad at launch and then moves on to HealthGameAnnouncementActivity. doInit
 * skips the ad when GameApi says no splash should show. On Android M and later it first requests
 * missing runtime permissions and fetches the ad only once all are granted; otherwise it opens the
 * app's settings page and finishes. Ad callbacks and lifecycle methods share the canJump flag
 * through next(), so the jump happens only once the ad is gone and the activity is in the
 * foreground, and a click can delay it by three seconds through mHandler.
 */
package vivo.income;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.util.OtherADS;

import java.util.ArrayList;
import java.util.List;

import vivo.VivoApi;

public class SplashActivity extends BaseActivity implements SplashAdListener {

	private static final String TAG = "SplashActivity";
	private static final String TAG_Native = "SplashActivityNative";
	protected Handler mHandler;
	private static final int Code_Handler_Dismiss = 272;
	/**
	 * Two-step gate: next() sets it on one call and navigates on a later call; onPause clears it
	 * and onResume sets it.
	 */
	public boolean canJump = false;

	protected VivoSplashAd vivoSplashAd;
	protected SplashAdParams.Builder builder;
	/**
	 * Set on a click only when OtherADS.proAdSwitch is on; it makes onADDismissed wait 3000 ms
	 * before calling next().
	 */
	boolean isClicked = false;
	@Override
	protected void doInit() {

		// When no splash should show, the return skips both the ad fetch and the handler setup.
		if (!GameApi.canShowSplash(this)){
			toNextActivity();
			finish();
			return;
		}
		// Runtime permission checks apply only from API 23; older devices fetch the ad at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			fetchSplashAD(this, VivoApi.ads_splash_pos_id, this);
		}
		// Handler bound to the current thread's looper; it only turns the delayed dismiss message
		// into a call to next().
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == Code_Handler_Dismiss) {
					next();
				}
			}
		};
	}

	private void checkAndRequestPermission() {
		// Collects each of the four permissions not yet granted; if none is missing the ad is
		// fetched right away.
		List<String> lackedPermission = new ArrayList<String>();
		if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}

		if (!(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		if (lackedPermission.size() == 0) {
			fetchSplashAD(this, VivoApi.ads_splash_pos_id, this);
		} else {
			// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// Request code 1024 is matched in onRequestPermissionsResult.
			requestPermissions(requestPermissions, 1024);
		}
	}

	private boolean hasAllPermissionsGranted(int[] grantResults) {
		// An empty result array counts as all granted, since the loop then never returns false.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any other request code, or any denied permission, takes the else branch: a long toast,
		// the app details settings screen, then finishing without a splash.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			fetchSplashAD(this, VivoApi.ads_splash_pos_id, this);
		} else {
			Toast.makeText(this,
					"应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			finish();
		}
	}

	protected void fetchSplashAD(Activity activity, String posId, SplashAdListener listener) {
		// Starts the vivo SDK with the app ads id before the splash request is built.
		new ImpAd().adApiInitAdApp(getApplication());
		try {
			builder = new SplashAdParams.Builder(posId);

			// 设置开屏拉取超时时间
			// If no splash ad arrives within this time, the SDK gives up.
			builder.setFetchTimeout(3000);// 毫秒

			// 设置应用名称和描述
			builder.setAppTitle("战场狙击精英");
			builder.setAppDesc("娱乐休闲首选游戏");

			//设置屏幕方向
			builder.setSplashOrientation(2);

			vivoSplashAd = new VivoSplashAd(activity, listener, builder.build());

			vivoSplashAd.loadAd();
		} catch (Exception e) {
			// Any exception while building or loading skips the ad and opens the next screen, so a
			// failed setup does not block launch.
			VADLog.e("----------", "error", e);
			e.printStackTrace();
			toNextActivity();
		}

	}

	@Override
	public void onADDismissed() {
		Log.e(TAG, "onADDismissed");
		showTip("广告消失");
		// With the click flag set, leaving is delayed 3000 ms through the handler; otherwise
		// next() runs now.
		if (isClicked){
			mHandler.sendEmptyMessageDelayed(Code_Handler_Dismiss, 3000);
		}else{
			next();
		}

	}

	@Override
	public void onNoAD(AdError adError) {
		Log.e(TAG, "onNoAD:" + adError.getErrorMsg());
		showTip("没有广告：" + adError.getErrorMsg());
		// A missing ad is treated like a dismissal and passes through the same canJump gate.
		next();
	}

	@Override
	public void onADPresent() {
		Log.e(TAG, "onADPresent");
		showTip("广告展示成功");
	}

	@Override
	public void onADClicked() {
		Log.e(TAG, "onADClicked");
		if (OtherADS.proAdSwitch){
			isClicked = true;
		}
		showTip("广告被点击");
	}

	/**
	 * Example: the ad is dismissed while in the foreground after onResume set canJump, so
	 * toNextActivity runs. If a click took the user away, onPause cleared canJump, the dismissal
	 * only sets it, and the later onResume calls next() again to navigate.
	 */
	private void next() {
		if (canJump) {
			toNextActivity();
		} else {
			canJump = true;
		}
	}

	private void toNextActivity() {
		// 将该App的根视图中的View全部移除
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		// Clearing the decor view removes the splash views before the next screen starts.
		decorView.removeAllViews();

		Intent it = new Intent(this, HealthGameAnnouncementActivity.class);

		// Started as a new task with MAIN and LAUNCHER, then this activity finishes so back cannot
		// return to the splash.
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.setAction(Intent.ACTION_MAIN);
		it.addCategory(Intent.CATEGORY_LAUNCHER);
		startActivity(it);
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Once in the background, a dismissal only arms canJump instead of navigating.
		canJump = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning after a background dismissal completes the pending jump; otherwise canJump
		// becomes true so the next dismissal jumps at once.
		if (canJump) {
			next();
		}
		canJump = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 开屏页面屏蔽返回键和Home键
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
