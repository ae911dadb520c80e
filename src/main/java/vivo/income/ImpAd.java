/*
 * Adapts the vivo ad SDK to the game library's IAdApi contract and routes each AdsType request to
 * one of its wrapper objects. adApiInitAdApp must run first to start the SDK with the app id.
 * adApiInitAd then builds the interstitial, native and video wrappers and the banner holder, and
 * the can-show, load and show methods dereference those fields. Because hasInter is false, each
 * Inter request is rewritten to Native before dispatch. The video wrapper sits in a static field,
 * so each adApiInitAd call replaces it, and pause, resume and back-key events are forwarded to it.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.manager.VivoAdManager;

import gamelib.GameApi;
import gamelib.api.AdsType;
import gamelib.api.IAdApi;
import gamelib.api.income.BannerHolder;

import vivo.VivoApi;

public class ImpAd implements IAdApi{
    public static final String Tag = "vivo_ads_imp";
    /**
     * Fixed at false, so every Inter request is turned into Native and the Inter cases of the
     * switches are not reached; the same false value is handed to the banner holder.
     */
    private static final boolean hasInter = false;
    public static VideoWrapper mVideoAd;
    private Activity mActivity;
    private InterWrapper mInterstialAd;
    private RJNativeAds mNativeAd;
    private BannerHolder mHolder;
    private VivoBannerAd mBanner;
    /**
     * Public static flag that adApiCanShowAds returns for banners; it starts true.
     */
    public static boolean canShowBanner = true;


    @Override
    public void adApiInitAdApp(Application app) {
        Log.e(Tag, "adApiInitAdApp");
        // Must precede any ad creation; SplashActivity also calls this on a separate ImpAd
        // instance before fetching its splash ad.
        VivoAdManager.getInstance().init(app,VivoApi.app_ads_id);
    }

    @Override
    public void adApiInitAd(Activity activity, int AdsCtr, boolean adsShown) {
        Log.e(Tag, "adApiInitAd ads_ctr "+AdsCtr + " type "+adsShown);
        // AdsCtr goes only to the native ad and adsShown is only logged; calling this again
        // replaces every wrapper along with any ad the old ones had loaded.
        mActivity = activity;
        mInterstialAd = new InterWrapper(mActivity,VivoApi.ads_inter_pos_id,false);
        mHolder = new BannerHolder(mActivity, hasInter);
        mNativeAd = new RJNativeAds(activity,VivoApi.ads_native_post_id,new NativeListener());
        mNativeAd.setAdsCtr(AdsCtr);
        mVideoAd = new VideoWrapper(mActivity,VivoApi.ads_vedio_pos_id);
    }

    @Override
    public boolean adApiCanShowAds(AdsType adsType) {
        Log.e(Tag, "adApiInitAd type "+adsType);
        // Example: a request for Inter becomes Native here, so the native ad's readiness is what
        // gets returned.
        if (adsType == AdsType.Inter){
            adsType = hasInter?AdsType.Inter:AdsType.Native;
        }
        switch (adsType){
            case Native:{
                return mNativeAd.isAdReady();
            }
            case Banner:{
                // Banners have no preload state, so readiness is just the static flag.
                return canShowBanner;
            }
            case Inter:{
                return mInterstialAd.isAdsReady();
            }
            case Vedio:{
                return mVideoAd.isAdReady();
            }
        }
        // Any type not handled above reports not ready.
        return false;
    }

    @Override
    public void adApiLoadAds(AdsType adsType) {
        Log.e(Tag, "adApiLoadAds type "+adsType);
        if (adsType == AdsType.Inter){
            adsType = hasInter?AdsType.Inter:AdsType.Native;
        }
        switch (adsType){
            case Native:{
                mNativeAd.load();
                return;
            }
            case Banner:{
                // Banners are not preloaded; adApiShowAds creates one on demand.
                return;
            }
            case Inter:{
                mInterstialAd.load();
                return;
            }
            case Vedio:{
                // The video wrapper schedules the load with a delay rather than starting it at
                // once.
                mVideoAd.loadAd();
            }
        }
    }

    @Override
    public void adApiShowAds(AdsType adsType) {
        Log.e(Tag, "adApiShowAds type "+adsType);
        if (adsType == AdsType.Inter){
            adsType = hasInter?AdsType.Inter:AdsType.Native;
        }
        switch (adsType){
            case Native:{
                mNativeAd.show();
                return;
            }
            case Banner:{
                // Each banner show destroys the previous banner before creating a new one, so this
                // class holds at most one VivoBannerAd at a time.
                if(mBanner!= null){
                    mBanner.destroy();
                }

                BannerAdParams.Builder builder = new BannerAdParams.Builder(VivoApi.ads_banner_pos_id);
                // A 30-second refresh is set both on the params builder and on the ad itself.
                builder.setRefreshIntervalSeconds(30);
                mBanner = new VivoBannerAd(mActivity,builder.build(),new BannerListener());
                mBanner.setShowClose(true);//设置展示关闭按钮
                mBanner.setRefresh(30);
                View banner = mBanner.getAdView();
                // If the SDK has no view yet, nothing is handed to the holder and no banner
                // appears on this call.
                if (banner!= null){
                    mHolder.showBanner(banner);
                }
                return;
            }
            case Inter:{
                mInterstialAd.showAd();
                return;
            }
            case Vedio:{
                mVideoAd.showAd(mActivity);
                return;
            }
        }
    }

    @Override
    public void adApiOnPause(Activity activity) {
        // Null checks cover pause, resume or back events that arrive before adApiInitAd has
        // created the video wrapper.
        if (mVideoAd != null){
            mVideoAd.onPause();
        }

    }

    @Override
    public void adApiOnResume(Activity activity) {
        if (mVideoAd != null){
            mVideoAd.onResume();
        }
    }

    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
        if (mBanner!= null){
            mBanner.destroy();
        }
    }


    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        // Centre ads are delegated entirely to GameApi.
        GameApi.postShowNative();
    }

    @Override
    public boolean adApiBackPressed() {
        Log.e(Tag, "adApiShowCenter ");
        if (mVideoAd != null){
            // The back press counts as consumed only when the video wrapper says so.
            return  mVideoAd.onBackPressed();
        }
        return false;
    }

    @Override
    public boolean adApiRateShowAd(int loadCount) {
        return GameApi.defaultRateShowAd(loadCount);
    }
}
