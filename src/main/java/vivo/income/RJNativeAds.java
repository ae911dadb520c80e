/*
 * Loads a vivo native ad and keeps the first response it gets; onADLoaded sets isReady and show
 * always clears it. show builds a dark vertical panel with the title, the description, a fixed
 * image and a close button, puts it over the activity's content at the centre, and registers it
 * with the response so that clicks reach onClick. The close button takes the panel down and tells
 * the NativeListener, which calls load again. Callers must call load, let the main loop deliver
 * onADLoaded, and only then call show.
 */
package vivo.income;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdListener;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

/** Native ad for Vivo, shown over the activity with its title, description, image and a close button. */
public class RJNativeAds implements NativeAdListener {
	private static final String Tag = "vivo_ads_native";
	private String mPosId;
	private boolean isReady = false;
	private int mAdsCtr;
	Activity mActivity;
	NativeListener mListener;
	NativeResponse mResponse;

	public RJNativeAds(Activity activity, String posId, NativeListener listener){
		mActivity = activity;
		mPosId = posId;
		mListener = listener;
	}

	/** Kept as the game passes it to adApiInitAd. */
	public void setAdsCtr(int adsCtr) {
		mAdsCtr = adsCtr;
	}

	public void load() {
		NativeAdParams.Builder builder = new NativeAdParams.Builder(mPosId);
		// Each load builds a new VivoNativeAd with this object as its listener, so the answer
		// comes later through onADLoaded or onNoAD, and isReady stays as it was until then.
		new VivoNativeAd(mActivity, builder.build(), this).loadAd();
	}

	public boolean isAdReady(){
		Log.e(Tag, "isAdReady " + isReady);
		return isReady;
	}

	public void show() {
		if (this.isAdReady()){
			LinearLayout view = new LinearLayout(mActivity);
			view.setOrientation(LinearLayout.VERTICAL);
			view.setBackgroundColor(Color.DKGRAY);
			TextView title = new TextView(mActivity);
			title.setText(mResponse.getTitle());
			view.addView(title);
			TextView desc = new TextView(mActivity);
			desc.setText(mResponse.getDesc());
			view.addView(desc);
			ImageView image = new ImageView(mActivity);
			image.setImageResource(R.drawable.native_ad_image);
			view.addView(image);
			Button close = new Button(mActivity);
			close.setText("关闭");
			// The close button is the panel's fourth child, at index 3. It removes the panel from
			// whatever parent addContentView gave it, and only then tells the listener.
			close.setOnClickListener(v -> {
				((ViewGroup) view.getParent()).removeView(view);
				mListener.onAdClosed(this);
			});
			view.addView(close);
			mActivity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
			// Registering the panel lets the response report clicks on it through onClick.
			mResponse.registerView(view);
		}
		// The flag is cleared even when nothing was ready, so each response shows at most once and
		// the next show needs a fresh load.
		isReady = false;
	}

	@Override
	public void onADLoaded(List<NativeResponse> responses) {
		Log.e(Tag, "onADLoaded " + responses.size());
		// Only the first response is kept, so the list must hold at least one.
		mResponse = responses.get(0);
		isReady = true;
	}

	@Override
	public void onNoAD(AdError adError) {
		// A failed load leaves isReady unchanged and loads nothing more.
		Log.e(Tag, "onNoAD " + adError.getErrorMsg());
	}

	@Override
	public void onClick(NativeResponse response) {
		Log.e(Tag, "onClick");
	}
}
