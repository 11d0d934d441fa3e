/*
 * Shows a single web page inside a WebView, with a progress bar, a banner ad and an interstitial
 * ad requested in the background. The page address arrives in the "links" intent extra. onCreate
 * starts the ad SDK, requests both ads, then loads the page, and the Chrome client keeps the
 * progress bar in step with loading. onBackPressed checks whether the interstitialAd field has
 * been set to decide whether leaving goes through the interstitial first.
 */
package com.welsalor.onlinspeedtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import common.FullScreenDismissCallback;
import common.ShortcutInterstitialCallback;

public class ShortcutWebActivity extends AppCompatActivity {



    /**
     * Shown while a page loads and hidden once the WebView reports it complete; only the Chrome
     * client callback updates it after onCreate.
     */
    public ProgressBar progressBar;
    public WebView webView;

    public AdView adView ;

    /**
     * Null means no ad is ready. This class never assigns it, and onBackPressed only checks it for
     * null. The load callback is handed this activity.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_web);

        //Admob Initialization Code
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //InterstitialAd Loading Code
        AdRequest adRequest=new AdRequest.Builder().build();
        // The load is asynchronous, so the ad may arrive after the page or not at all, and nothing
        // here waits for it.
        InterstitialAd.load(this, getString(R.string.InterstistialAdsUnit), adRequest, new ShortcutInterstitialCallback(this));

        //Banner Ad code
        adView =  findViewById(R.id.adView);

        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);


        progressBar = findViewById(R.id.Myprogressbar);
        webView = findViewById(R.id.Mywebview);

        Intent intent = getIntent();
        // getStringExtra returns null when the caller did not add a "links" extra.
        String links = intent.getStringExtra("links");

        // A plain WebViewClient keeps link taps inside this WebView instead of handing the URL to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(links);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress update shows the bar again, so a later navigation makes it
                // reappear. For example, 40 shows it at 40 percent, and 100 hides it.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

                if (newProgress == 100) {progressBar.setVisibility(View.GONE);}
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void onBackPressed(){
        // When interstitialAd is set, finish() runs only from the callback passed to
        // setFullScreenContentCallback(), not
        // right away.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

}
