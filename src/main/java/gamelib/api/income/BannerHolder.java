package gamelib.api.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Laid over the activity's content at the bottom; shows one banner at a time. */
public class BannerHolder {
	private final FrameLayout mLayout;

	public BannerHolder(Activity activity, boolean hasInter) {
		mLayout = new FrameLayout(activity);
		activity.addContentView(mLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
	}

	public void showBanner(View banner) {
		mLayout.removeAllViews();
		mLayout.addView(banner);
	}
}
