/*
 * Wraps one vivo rewarded video position: loads ads at a limited rate, reports readiness, shows
 * them and turns SDK callbacks into reward results for GameApi. loadAd only posts a message to a
 * main-looper handler, which calls realLoadAd to create a fresh VivoVideoAd and record the load
 * time. onAdLoad marks the ad ready and showAd clears that mark. The completion, close, error,
 * frequency, network and request-limit callbacks each schedule the next load. The load timestamp
 * is static, so the ten-second spacing holds across all instances.
 */
package vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import gamelib.GameApi;

public class VideoWrapper implements VideoAdListener {
    private static final String Tag = "vivo_ads_video";
    private static final int Code_Load_Ad = 272;
    private String mPosId;
    /**
     * Set only by onAdLoad and cleared by showAd.
     */
    private boolean isReady = false;
    Handler mHandler;
    Activity mActivity;
    ActivityBridge mBridge;
    VivoVideoAd mVideoAd;
    /**
     * Static and shared by every instance; 0 means no load yet, which makes the first loadAd wait
     * only 30 ms.
     */
    private static long last_load_time_stamp = 0;

    public VideoWrapper(Activity activity, String posId){
        mActivity = activity;
        mPosId = posId;
        // Bound to the activity's main looper, so loads start on the UI thread whichever thread
        // calls loadAd.
        mHandler = new Handler(mActivity.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Code_Load_Ad){
                    realLoadAd();
                }
            }
        };

    }
    public boolean isAdReady(){
        Log.e(Tag, "isAdReady " + isReady);
        // Needs both the ready flag and a created ad.
        return isReady && (mVideoAd != null);
    }

    private void realLoadAd() {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(mPosId);
        // Each load creates a new VivoVideoAd that replaces the previous one.
        mVideoAd = new VivoVideoAd(mActivity, builder.build(), this);
        mVideoAd.loadAd();
        last_load_time_stamp = System.currentTimeMillis();
    }

    public void loadAd() {
        // 距上次加载不足10秒则延后加载
        long delay_time = last_load_time_stamp + 10 * 1000 - System.currentTimeMillis();
        if (delay_time < 0){
            delay_time = 30;
        }
        if (mHandler != null){
            // Removing pending messages first collapses repeated calls into one scheduled load,
            // timed from the latest call.
            mHandler.removeMessages(Code_Load_Ad);
            mHandler.sendEmptyMessageDelayed(Code_Load_Ad,delay_time);
        }
    }

    public void showAd(Activity activity) {
        if (this.isAdReady()){
            mVideoAd.showAd(activity);
        }

        // Cleared even when nothing was shown, so isAdReady stays false until the next onAdLoad.
        isReady = false;
    }

    public void onResume(){
        // These forward lifecycle and back events only when mBridge is set.
        if (mBridge!= null){
            mBridge.onResume();
        }
    }

    public void onPause(){
        if (mBridge!= null){
            mBridge.onPause();
        }
    }

    public boolean onBackPressed(){
        if (mBridge!= null){
            return mBridge.onBackPressed();
        }
        return false;
    }

    @Override
    public void onAdLoad() {
        Log.e(Tag,"onAdLoad");
        isReady = true;
    }

    @Override
    public void onAdFailed(String message) {
        Log.e(Tag, "onAdFailed " + message);
        // A failed load retries through loadAd, which keeps retries at least ten seconds after the
        // last load started.
        loadAd();
    }

    @Override
    public void onVideoStart() {
        Log.e(Tag,"onVideoStart");
    }

    private void onVedioEnd(){
        loadAd();
    }
    @Override
    public void onVideoCompletion() {
        Log.e(Tag,"onVideoCompletion");
        onVedioEnd();
        // Completion grants the reward and asks GameApi to schedule a centre ad, after the next
        // load has been queued.
        GameApi.onRewardAdsSuccess();
        GameApi.postShowCenterAdsInterval();
    }

    @Override
    public void onVideoClose(int code) {
        Log.e(Tag,"onVideoClose " + code);
        onVedioEnd();
        // Closing reports a failed reward with an empty message.
        GameApi.onRewardAdsFailed("");
    }

    @Override
    public void onVideoCloseAfterComplete() {
        Log.e(Tag,"onVideoCloseAfterComplete");
    }

    @Override
    public void onVideoError(String message) {
        Log.e(Tag,"onVideoError " +message);
        onVedioEnd();
    }

    @Override
    public void onFrequency() {
        Log.e(Tag,"onFrequency");
        onVedioEnd();
    }

    @Override
    public void onNetError(String message) {
        Log.e(Tag,"onNetError " + message);
        onVedioEnd();
    }

    @Override
    public void onRequestLimit() {
        Log.e(Tag,"onRequestLimit");
        onVedioEnd();
    }
}
