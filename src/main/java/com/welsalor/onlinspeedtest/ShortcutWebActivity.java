package com.welsalor.onlinspeedtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import g.i_2;

import d3.e_2;

import common.ShortcutInterstitialCallback;

/**
 * Shows the page whose address arrives in the "links" extra, with a banner ad and a progress bar.
 */
public class ShortcutWebActivity extends i_2 {



    public ProgressBar progressBar;
    public WebView webView;

    public AdView adView ;

    public n3.a_2 interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_web);

        //Admob Initialization Code
        o.a_2.b(this, new i3.c_2() {
            @Override
            public void a(i3.b_2 initializationStatus) {

            }
        });

        //InterstitialAd Loading Code
        e_2 adRequest=new e_2(new e_2.a_2());
        n3.a_2.b(this, getString(R.string.InterstistialAdsUnit), adRequest, new ShortcutInterstitialCallback(this));

        //Banner Ad code
        adView =  findViewById(R.id.adView);

        e_2 builder = new e_2(new e_2.a_2());
        adView.a(builder);


        progressBar = findViewById(R.id.Myprogressbar);
        webView = findViewById(R.id.Mywebview);

        Intent intent = getIntent();
        String links = intent.getStringExtra("links");

        // With a WebViewClient installed, followed links load inside this WebView instead of being
        // handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(links);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Made visible on every update, so a later reload shows the bar again after it was
                // hidden.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

                // Hidden only at exactly 100; a load that never reports 100 leaves the bar on
                // screen.
                if (newProgress == 100) {progressBar.setVisibility(View.GONE);}
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void onBackPressed(){
        // When interstitialAd is set, finish() runs only from the callback passed to c(), not
        // right away.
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
