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

import b.c.a.a_2;
import b.e.b.b.a.d_2;
import b.e.b.b.a.e_2;
import b.e.b.b.a.i;
import b.e.b.b.a.x.c_2;
import b.e.b.b.f.a.t41;
import b.e.b.b.f.a.ue2;
import b.e.b.b.f.a.vf;
import b.e.b.b.f.a.yf;

import com.google.android.gms.ads.AdView;
import com.galteno.cantossilvestresdepassaros.PlayActivity;

/**
 * Loads banner, interstitial and rewarded ads according to PlaybackSettings.currentStream. 2
 * requests nothing, 1 adds a device id and AppState.soundName to each request, and 0 sends a plain
 * request. Failures go to a_2.a and are not rethrown.
 */
public class AdController implements c_2 {

    /**
     * Returns null if the AdView cannot be built. If only addView fails, the view is returned
     * unattached.
     */
    public static AdView createBanner(String id, Activity activity, FrameLayout container){
        AdView adView = null;
        try{
             adView = new AdView(activity);
            adView.setAdUnitId(id);
            container.addView(adView);
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
        return adView;
    }

    public PlayActivity playActivity;
    public i interstitial;
    public static b.e.b.b.a.x.b_2 rewardedAd;
    public AdditionalSoundDao dbHelper;

    public AdController(PlayActivity playActivity){
        this.playActivity = playActivity;
        dbHelper = new AdditionalSoundDao(playActivity,false);
    }

    /**
     * The assignment copies the field onto itself, so playActivity and dbHelper stay null. E() and
     * requestRewardedAd need the PlayActivity constructor.
     */
    public AdController(){
        this.playActivity = playActivity;
    }

    /**
     * This is a c_2 callback; requestRewardedAd registers this instance on the rewarded ad. A
     * throw skips every later step, including the new ad request.
     */
    @Override
    public void E(){
        try{
            BirdSoundItem itemHabilitado = playActivity.soundPanel.selectedItem;
            dbHelper.enableSound(itemHabilitado);
            itemHabilitado.seekBar.setVisibility(View.INVISIBLE);
            itemHabilitado.playButton.setVisibility(View.GONE);
            playActivity.soundPanel.refresh();
            playActivity.soundPanel.update();
            String languageToLoad  = "operacao";
            t41.a(languageToLoad,playActivity.soundPanel.selectedItem.title,playActivity);
            View r = playActivity.
                    findViewById(android.R.id.content);
            String s = t41.c(playActivity, "som_desbloqueado");
            t41.a(r, s);
            requestRewardedAd();
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
    }

    /**
     * A null interstitial throws inside the try, so this returns false until load has
     * created one.
     */
    public boolean isLoaded(){
        try{
            return interstitial.a();
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
        return false;
    }

    public void show(){
        try{
            if(interstitial != null){
                if(interstitial.a()){
                    interstitial.b();
                }
            }
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
    }

    /**
     * Stream 2 skips the whole method and leaves any earlier interstitial in place. The listener
     * callbacks do nothing.
     */
    public void load(Context c, String id){
        try{
            if(PlaybackSettings.currentStream != 2){
                interstitial = new i(c);
                interstitial.a(id);
                interstitial.a(
                        new b.e.b.b.a.b_2() {
                            @Override
                            public void a(int codigoErro) {

                            }
                            @Override
                            public void a() {

                            }
                            @Override
                            public void d() {

                            }
                        });

                d_2 adRequest;
                if(PlaybackSettings.currentStream == 1){
                    final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                    final d_2.a_2 adBuilder =
                            new d_2.a_2();
                    adBuilder.a.d.add(AD_DEVICE_ID);
                    adBuilder.a(AppState.soundName);
                    adRequest = adBuilder.a();
                    interstitial.a(adRequest);
                }
                else{
                    // Reached for stream 0 and for every value other than 1 and 2.
                    final d_2.a_2 adBuilder = new d_2.a_2();
                    adBuilder.a.n = "android_studio:ad_template";
                    adRequest = adBuilder.a();
                    interstitial.a(adRequest);
                }
            }
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
    }

    /**
     * rewardedAd is static, so all instances share one ad while only the latest caller receives
     * its callbacks. If creation throws, the previous ad is still loaded below.
     */
    public void requestRewardedAd() {
        try{
            rewardedAd = ue2.a().a(playActivity);
            yf rewAd = (yf) rewardedAd;
            rewAd.a(this);
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
        if(PlaybackSettings.currentStream == 1){
            if(rewardedAd != null){
                final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                d_2.a_2 adBuilder = new d_2.a_2();
                adBuilder.a.d.add(AD_DEVICE_ID);
                adBuilder.a(AppState.soundName);
                d_2 adRequest = adBuilder.a();
                yf yf = (yf) rewardedAd;
                yf.a("ca-app-pub-0000000000000000/0000000000", adRequest.a);
            }
        }
        else if(PlaybackSettings.currentStream == 0){
            if(rewardedAd != null){
                d_2 adBuilder = new d_2.a_2().a();
                ((yf) rewardedAd).a("ca-app-pub-0000000000000000/0000000000", adBuilder.a);
            }
        }
        else{
            // Any stream other than 0 and 1 clears the shared ad.
            rewardedAd = null;
        }
    }

    /**
     * For a stream other than 0, 1 or 2, adRequest stays null and is passed on as null. A null
     * view with stream 0 or 1 throws inside the try and is only logged.
     */
    public static void loadBanner(AdView bannerView){
        try{
            if(PlaybackSettings.currentStream == 2){
                if(bannerView != null){
                    bannerView.setVisibility(View.GONE);
                }
                return;
            }
            d_2 adRequest = null;
            if(PlaybackSettings.currentStream == 0){
                adRequest = new d_2.a_2().a();
            }
            if(PlaybackSettings.currentStream == 1){
                final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                d_2.a_2 adBuilder = new d_2.a_2();
                adBuilder.a.d.add(AD_DEVICE_ID);
                adBuilder.a(AppState.soundName);
                adRequest = adBuilder.a();
            }
            bannerView.a(adRequest);
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
    }

    /**
     * Unlike loadBanner, a null view returns at once. An ad size is computed only when none has
     * been set.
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
            d_2 adRequest = null;
            if(PlaybackSettings.currentStream == 0){
                adRequest = new d_2.a_2().a();
            }
            if(PlaybackSettings.currentStream == 1){
                final String AD_DEVICE_ID = "B3EEABB8EE11C2BE770B684D95219ECB";
                d_2.a_2 adBuilder =
                        new d_2.a_2();
                adBuilder.a.d.add(AD_DEVICE_ID);
                adBuilder.a(AppState.soundName);
                adRequest = adBuilder.a();
            }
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
                    // Wrapping sends the failure to the outer catch, so no ad is requested without
                    // a size.
                    throw new AdException(e3);
                }
                // Width in dp, truncated: 1080 px at density 2.75 gives 392.
                int adWidth = (int) (widthPixels / density);
                e_2 adSize = e_2.a(activity, adWidth);
                bannerView.setAdSize(adSize);
            }
            bannerView.a(adRequest);
        }
        catch(Throwable e2){
            a_2.a(e2);
        }
    }

    /**
     * These c_2 callbacks must exist for the interface; they do nothing.
     */
    @Override
    public void a(vf rewardItem) {

    }

    @Override
    public void h0() {

    }

    @Override
    public void Z() {

    }

    @Override
    public void b0() {

    }

    @Override
    public void c(int errorCode) {

    }

    @Override
    public void c0() {

    }

    @Override
    public void C() {

    }
}
