/*
 * Wraps the Google Mobile Ads SDK for the activities: a banner placed into a given layout, and an
 * interstitial shown between screens. The interstitial lives in a static field, so every AdsAdmob
 * instance shares the one loaded ad. showBig shows it if present, hands control back through the
 * AdFinished callback, and starts loading the next one. Ad unit IDs are read from MyApp's static
 * fields, which its config request fills.
 */
package com.VeldeNex.Rules2020;

import android.app.Activity;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsAdmob {
    AdView adView;
    private Activity mContext;

    /**
     * Null whenever no ad is loaded or the last one has started showing; set only by the load
     * callback.
     */
    public static InterstitialAd mInterstitialAd;

    public AdsAdmob(Activity activity) {


            mContext = activity;
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });


    }

    public void showBannerAds(RelativeLayout relativeLayout, AdSize adSize) {

            // A new AdView is created on each call and added to the given layout; the size is set
            // before loadAd.
            AdView adView = new AdView(mContext);
            adView.setAdUnitId(MyApp.BannerId);

            relativeLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);


    }


    public void LoadBig() {


            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous: the field is filled later in onAdLoaded, or cleared on
            // failure, so a show in the meantime sees no ad.
            InterstitialAd.load(mContext, MyApp.BigId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.d("Ad_test", "The ad failed to load.");
                            mInterstitialAd = null;
                        }
                    });


    }

    /**
     * The callback is invoked on every path: after dismissal, after a show failure, at once when
     * no ad is loaded, or when anything throws, so callers can put their next step in it.
     */
    public void showBig(AdFinished adFinished) {
        try {
            if (mInterstitialAd != null) {
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("Ad_test", "The ad was dismissed.");
                        adFinished.onAdFinished();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("Ad_test", "The ad failed to show.");
                        adFinished.onAdFinished();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("Ad_test", "The ad was shown.");
                    }
                });
            }
            if (mInterstitialAd != null) {
                mInterstitialAd.show(mContext);
            } else {
                adFinished.onAdFinished();
            }
            // Requests an ad for a later call; the current one has already been shown or was
            // absent.
            LoadBig();
        } catch (Exception e) {
            adFinished.onAdFinished();
        }

    }



    /**
     * Single-method callback that showBig uses to signal that the caller may continue.
     */
    public interface AdFinished {
        public void onAdFinished();
    }
}
