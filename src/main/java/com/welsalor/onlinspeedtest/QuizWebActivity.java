/*
 * Shows one quiz page in a WebView, taking the URL from the "links" extra, with a banner ad, a
 * progress bar that tracks page loading, and an interstitial that may play before the screen
 * closes on back. onCreate starts the ad SDK, requests both ads and then loads the page.
 * onBackPressed either shows the interstitial and finishes once it is dismissed, or finishes at
 * once.
 */
package com.welsalor.onlinspeedtest;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import common.FullScreenDismissCallback;
import common.QuizWebInterstitialCallback;

public class QuizWebActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_web);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The load result is handed to QuizWebInterstitialCallback with this activity.
        // interstitialAd is only read in onBackPressed, never assigned in this class.
        InterstitialAd.load(this, getString(R.string.InterstistialAdsUnit), adRequest, new QuizWebInterstitialCallback(this));

        progressBar=findViewById(R.id.Myprogressbar);
        webView=findViewById(R.id.Mywebview);
        String uri = getIntent().getStringExtra("links");

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(uri);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every progress update and hidden only at 100, so each
                // new page load inside the WebView shows it again.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                if(newProgress==100)
                    progressBar.setVisibility(View.GONE);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With no ad, the screen closes immediately. Otherwise closing waits for the dismissal
        // callback attached just after show.
        if (interstitialAd!=null) {
            interstitialAd.show(QuizWebActivity.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    QuizWebActivity.this.finish();
                }
            });
        }
        else {
            QuizWebActivity.this.finish();
        }
    }
}
