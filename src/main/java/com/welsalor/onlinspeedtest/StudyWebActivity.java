package com.welsalor.onlinspeedtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import d3.e_2;

import g.i_2;

import common.StudyWebInterstitialCallback;

/**
 * Shows the page named by the "links" extra; a back press shows an interstitial first when one is
 * held.
 */
public class StudyWebActivity extends i_2 {

    public ProgressBar progressBar;
    public WebView webView;

    public AdView adView ;

    public n3.a_2 interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studyweb);

        //Admob Initialization Code
        o.a_2.b(this, new i3.c_2() {
            @Override
            public void a(i3.b_2 initializationStatus) {

            }
        });

        //Add Code
        adView =  findViewById(R.id.adView);
        e_2 builder = new e_2(new e_2.a_2());
        adView.a(builder);

        // The request object built for the banner is reused for the interstitial load.
        n3.a_2.b(this, getString(R.string.InterstistialAdsUnit), builder, new StudyWebInterstitialCallback(this));
        progressBar = findViewById(R.id.Myprogressbar);
        webView = findViewById(R.id.Mywebview);

        Intent intent = getIntent();
        String links = intent.getStringExtra("links");

        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(links);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

                // Hidden only at exactly 100; a page that never reports 100 keeps the bar visible.
                if (newProgress == 100) {progressBar.setVisibility(View.GONE);}
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void onBackPressed(){
        // With an ad set, finish() waits for the callback passed to c() instead of running
        // immediately.
        if (interstitialAd != null) {
            interstitialAd.e(this);
            interstitialAd.c(new m.c_2(1) {
                @Override
                public void c() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }


}
