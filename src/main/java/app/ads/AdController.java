/*
 * Places and loads Google Mobile Ads banners, an interstitial and a rewarded video ad, and unlocks
 * the selected sound when a rewarded video completes. The static helpers work on an AdView that
 * the caller owns: createBanner attaches it, and loadBanner or loadBannerSized request an ad, with
 * loadBannerSized choosing an adaptive size first. Only load creates the interstitial, so isLoaded
 * and show have nothing to act on until it runs. requestRewardedAd stores the rewarded ad in a
 * static field and registers the calling instance as its listener, so the completion callback runs
 * there and starts the next request itself.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import app.birds.AdditionalSoundDao;
import app.settings.PlaybackSettings;
import app.state.AppState;
import data.model.BirdSoundItem;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import support.util.ResourceUtils;

import com.google.android.gms.ads.AdView;
import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * Loads banner, interstitial and rewarded ads according to PlaybackSettings.currentStream. 2
 * requests nothing, 1 adds a device id and AppState.deviceHash to each request, and 0 sends a plain
 * request. Failures go to Crashlytics.logException and are not rethrown.
 */
public class AdController implements RewardedVideoAdListener {

    /**
     * Gives the AdView only an ad unit id, with no size and no request, so loadBannerSized can
     * later pick an adaptive size because getAdSize is still null. Returns null when construction
     * fails, but once the view exists it is returned even if setAdUnitId or addView then fails.
     */
    public static AdView createBanner(String id, Activity activity, FrameLayout container){
        AdView adView = null;
        try{
             adView = new AdView(activity);
            adView.setAdUnitId(id);
            container.addView(adView);
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
        return adView;
    }

    public PlayActivity playActivity;
    public InterstitialAd interstitial;
    /**
     * Static, so it outlives any one controller; requestRewardedAd reassigns it and sets it to
     * null when currentStream is neither 0 nor 1.
     */
    public static RewardedVideoAd rewardedAd;
    /**
     * Used only by onRewardedVideoCompleted, to persist that the unlocked sound is enabled.
     */
    public AdditionalSoundDao dbHelper;

    public AdController(PlayActivity playActivity){
        this.playActivity = playActivity;
        dbHelper = new AdditionalSoundDao(playActivity,false);
    }

    /**
     * The assignment copies the field onto itself, so playActivity and dbHelper stay null. onRewardedVideoCompleted and
     * requestRewardedAd need the PlayActivity constructor.
     */
    public AdController(){
        this.playActivity = playActivity;
    }

    /**
     * This is a RewardedVideoAdListener callback; requestRewardedAd registers this instance on the rewarded ad. A
     * throw skips every later step, including the new ad request.
     */
    @Override
    public void onRewardedVideoCompleted(){
        try{
            // The unlocked item is whatever the panel has selected when the video completes, not
            // when the ad was requested.
            BirdSoundItem itemHabilitado = playActivity.soundPanel.selectedItem;
            // Written before the view changes, so a later failure in the UI steps still leaves the
            // sound enabled in the database.
            dbHelper.enableSound(itemHabilitado);
            itemHabilitado.seekBar.setVisibility(View.INVISIBLE);
            itemHabilitado.playButton.setVisibility(View.GONE);
            playActivity.soundPanel.refresh();
            playActivity.soundPanel.update();
            String languageToLoad  = "operacao";
            ResourceUtils.logEvent(languageToLoad,playActivity.soundPanel.selectedItem.title,playActivity);
            View r = playActivity.
                    findViewById(android.R.id.content);
            String s = ResourceUtils.getString(playActivity, "som_desbloqueado");
            ResourceUtils.showSnackbar(r, s);
            // Loads the next rewarded ad and re-registers this instance, so another sound can be
            // unlocked the same way.
            requestRewardedAd();
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
    }

    /**
     * A null interstitial throws inside the try, so this returns false until load has
     * created one.
     */
    public boolean isLoaded(){
        try{
            return interstitial.isLoaded();
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
        return false;
    }

    /**
     * Does nothing, without logging, when load never ran or the ad has not finished loading; it
     * neither loads nor retries.
     */
    public void show(){
        try{
            if(interstitial != null){
                if(interstitial.isLoaded()){
                    interstitial.show();
                }
            }
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
    }

    /**
     * Each call builds a fresh InterstitialAd and drops any ad already loaded. With currentStream
     * 2 nothing changes, so an interstitial from an earlier call stays. The listener methods are
     * empty, so the load result shows only through isLoaded.
     */
    public void load(Context c, String id){
        try{
            if(PlaybackSettings.currentStream != 2){
                interstitial = new InterstitialAd(c);
                interstitial.setAdUnitId(id);
                interstitial.setAdListener(
                        new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int codigoErro) {

                            }
                            @Override
                            public void onAdLoaded() {

                            }
                            @Override
                            public void onAdClosed() {

                            }
                        });

                AdRequest adRequest;
                if(PlaybackSettings.currentStream == 1){
                    final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                    final AdRequest.Builder adBuilder =
                            new AdRequest.Builder();
                    adBuilder.addTestDevice(AD_DEVICE_ID);
                    adBuilder.addKeyword(AppState.deviceHash);
                    adRequest = adBuilder.build();
                    interstitial.loadAd(adRequest);
                }
                else{
                    // Every currentStream other than 1 and 2 lands here, not only 0, and this
                    // request also carries a request agent string, unlike the plain requests the
                    // banners use.
                    final AdRequest.Builder adBuilder = new AdRequest.Builder();
                    adBuilder.setRequestAgent("android_studio:ad_template");
                    adRequest = adBuilder.build();
                    interstitial.loadAd(adRequest);
                }
            }
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
    }

    /**
     * Only the lookup and the listener registration are inside the try, so exceptions from loadAd
     * below reach the caller. If the lookup throws, rewardedAd keeps its earlier value, which
     * another instance may have set.
     */
    public void requestRewardedAd() {
        try{
            rewardedAd = MobileAds.getRewardedVideoAdInstance(playActivity);
            rewardedAd.setRewardedVideoAdListener(this);
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
        if(PlaybackSettings.currentStream == 1){
            if(rewardedAd != null){
                final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adBuilder.addTestDevice(AD_DEVICE_ID);
                adBuilder.addKeyword(AppState.deviceHash);
                AdRequest adRequest = adBuilder.build();
                rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", adRequest);
            }
        }
        else if(PlaybackSettings.currentStream == 0){
            if(rewardedAd != null){
                AdRequest adRequest = new AdRequest.Builder().build();
                rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", adRequest);
            }
        }
        else{
            // Any other mode drops the static reference, although the listener was already set on
            // the object just fetched.
            rewardedAd = null;
        }
    }

    /**
     * Sets no ad size, unlike loadBannerSized. A null view is tolerated only in mode 2; in any
     * other mode the loadAd call throws inside the try and is logged.
     */
    public static void loadBanner(AdView bannerView){
        try{
            if(PlaybackSettings.currentStream == 2){
                if(bannerView != null){
                    bannerView.setVisibility(View.GONE);
                }
                return;
            }
            AdRequest adRequest = null;
            if(PlaybackSettings.currentStream == 0){
                adRequest = new AdRequest.Builder().build();
            }
            if(PlaybackSettings.currentStream == 1){
                final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adBuilder.addTestDevice(AD_DEVICE_ID);
                adBuilder.addKeyword(AppState.deviceHash);
                adRequest = adBuilder.build();
            }
            bannerView.loadAd(adRequest);
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
    }

    /**
     * Returns at once, without logging, for a null view. Otherwise it builds the request from
     * currentStream exactly as loadBanner does, before the size step.
     */
    public static void loadBannerSized(AdView bannerView, Activity activity){
        if(bannerView == null){
            return;
        }
        try{
            if(PlaybackSettings.currentStream == 2){
                bannerView.setVisibility(View.GONE);
                return;
            }
            AdRequest adRequest = null;
            if(PlaybackSettings.currentStream == 0){
                adRequest = new AdRequest.Builder().build();
            }
            if(PlaybackSettings.currentStream == 1){
                final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                AdRequest.Builder adBuilder =
                        new AdRequest.Builder();
                adBuilder.addTestDevice(AD_DEVICE_ID);
                adBuilder.addKeyword(AppState.deviceHash);
                adRequest = adBuilder.build();
            }
            // The size is chosen only when the view has none yet, so a size from the layout or
            // from an earlier call is kept.
            if(bannerView.getAdSize() == null){
                float widthPixels;
                float density;
                try{
                    Display adDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    adDisplay.getMetrics(outMetrics);
                    widthPixels = outMetrics.widthPixels;
                    density = outMetrics.density;
                }
                catch(Throwable e3){
                    // Wrapping the failure in AdException sends it to the outer catch, which skips
                    // loadAd, so no request goes out without a size.
                    throw new AdException(e3);
                }
                // Converts the screen width from pixels to density-independent pixels, truncating
                // the result: 1080 px at density 2.625 gives 411.
                int adWidth = (int) (widthPixels / density);
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
                bannerView.setAdSize(adSize);
            }
            bannerView.loadAd(adRequest);
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
        }
    }

    /**
     * These RewardedVideoAdListener callbacks must exist for the interface; they do nothing.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }
}
