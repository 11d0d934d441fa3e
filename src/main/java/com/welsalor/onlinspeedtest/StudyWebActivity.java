/*
 * Displays the study page named by the "links" extra in a WebView, with a loading bar and a banner
 * ad, and requests an interstitial in the background. onCreate starts the ad SDK, loads both ads
 * and the page, and the Chrome client keeps the bar in step with loading. Back navigation closes
 * the screen either directly or after the interstitial, depending on whether interstitialAd has
 * been set.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import common.FullScreenDismissCallback;
import common.StudyWebInterstitialCallback;

public class StudyWebActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;

    public AdView adView ;

    /**
     * Not assigned in this class; the load callback receives this activity. While the field is
     * null, back closes the screen at once.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studyweb);

        //Admob Initialization Code
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //Add Code
        adView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Reuses the banner's AdRequest for the interstitial load, which completes asynchronously
        // through the callback given this activity.
        InterstitialAd.load(this, getString(R.string.InterstistialAdsUnit), adRequest, new StudyWebInterstitialCallback(this));
        progressBar = findViewById(R.id.Myprogressbar);
        webView = findViewById(R.id.Mywebview);

        Intent intent = getIntent();
        // Null if the extra is absent; StudyActivity always fills it from its table of asset
        // addresses.
        String links = intent.getStringExtra("links");

        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(links);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, updates at 30 and 70 show the bar at those values, and 100 hides it
                // until the next load reports progress.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

                if (newProgress == 100) {progressBar.setVisibility(View.GONE);}
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void onBackPressed(){
        // With an ad set, finish() waits for the callback passed to
        // setFullScreenContentCallback() instead of running
        // immediately.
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
