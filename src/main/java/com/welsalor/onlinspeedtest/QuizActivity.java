/*
 * Lists fourteen CCC quiz sets and opens the chosen one as a local HTML asset in QuizWebActivity,
 * passing its URL under the "links" extra. onCreate fills quizLinks, sets up the toolbar, starts
 * the ad SDK, loads a banner and an interstitial through loadInterstitialAd, then binds three
 * parallel row arrays to QuizSetAdapter. The click listener maps a row position to the same index
 * in quizLinks. On positions 0, 1, 2, 4, 6, 8, 10 and 12 a loaded interstitial is shown first, and
 * the quiz starts only after it is dismissed, after which the ad field is cleared and a new ad is
 * requested. Positions 3, 5, 7, 9, 11 and 13 open the quiz at once.
 */
package com.welsalor.onlinspeedtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.FullScreenDismissCallback;
import ui.QuizSetAdapter;

public class QuizActivity extends AppCompatActivity {
    public ListView listView;
    public AdView adView;
    /**
     * Holds the currently loaded interstitial, or null. The load callbacks set it, each dismissal
     * clears it, and every click on an ad-gated row checks it to decide whether an ad plays before
     * the quiz opens.
     */
    public InterstitialAd interstitialAd;

    /**
     * Requests both ads with one AdRequest: the layout's banner, and an interstitial for the unit
     * id kept in string resources. The interstitial result arrives asynchronously. Until a
     * callback fires, interstitialAd stays null (on first run, or after a dismissal clears it), so
     * a click in that window opens the quiz directly.
     */
    public void loadInterstitialAd(){

        // The banner is looked up and reloaded on every call, so each interstitial dismissal also
        // refreshes the banner.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        InterstitialAd.load(this, getString(R.string.InterstistialAdsUnit), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAdd) {
                // Kept here so the next click on an ad-gated row can show it.
                interstitialAd = interstitialAdd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Null sends every later click straight to the quiz until another load succeeds;
                // nothing here retries the request.
                interstitialAd = null;
            }
        });
    }
    /**
     * quizSetNames, courseNames and Quiz_icons are parallel arrays: index i of each fills row i of
     * the list. All three must keep 14 entries in the same order as quizLinks, or a row's label
     * and the quiz it opens drift apart.
     */
    public String[] quizSetNames={"CCC Quiz Set 1","CCC Quiz Set 2","CCC Quiz Set 3","CCC Quiz Set 4","CCC Quiz Set 5",
            "CCC Quiz Set 6","CCC Quiz Set 7","CCC Quiz Set 8","CCC Quiz Set 9","CCC Quiz Set 10",
            "CCC Quiz Set 11","CCC Quiz Set 12","CCC Quiz Set 13","CCC Quiz Set 14"};
    public String[] courseNames={"CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course",
            "CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course",
            "CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course",};
    public Integer[] Quiz_icons={
            R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,
            R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,
            R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys,R.drawable.ic_querys
    };
    /**
     * Sized 16, but onCreate sets only indices 0 to 13, matching the 14 rows; no click position
     * reads the last two slots.
     */
    public String[] quizLinks=new String[16];
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        quizLinks[0]="file:///android_asset/1.html";
        quizLinks[1]="file:///android_asset/2.html";
        quizLinks[2]="file:///android_asset/3.html";
        quizLinks[3]="file:///android_asset/4.html";
        quizLinks[4]="file:///android_asset/5.html";
        quizLinks[5]="file:///android_asset/6.html";
        quizLinks[6]="file:///android_asset/7.html";
        quizLinks[7]="file:///android_asset/8.html";
        quizLinks[8]="file:///android_asset/9.html";
        quizLinks[9]="file:///android_asset/10.html";
        quizLinks[10]="file:///android_asset/11.html";
        quizLinks[11]="file:///android_asset/12.html";
        quizLinks[12]="file:///android_asset/13.html";
        quizLinks[13]="file:///android_asset/14.html";

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar on the line above.
        getSupportActionBar().setTitle("CCC Quiz");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView=findViewById(R.id.samanya_vigyan_listview);
        // The completion listener does nothing, and the ad loads that follow do not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();
        QuizSetAdapter adapter=new QuizSetAdapter(this, quizSetNames,courseNames,Quiz_icons);
        listView.setAdapter(adapter);
        // Some sets show a loaded interstitial ad first and open the quiz once it is dismissed
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice of whether a row is ad-gated lives only in these branches, not in the
                // adapter. Changing which sets show ads means moving a position between the gated
                // form and the direct form below.
                if (position==0){
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        // With an ad showing, the quiz starts only from
                        // onAdDismissedFullScreenContent, which a failed show calls too. If the ad
                        // is never dismissed, the quiz never opens.
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Opens the same URL the direct branch would, so the only
                                // difference for the user is the ad shown before the quiz.
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[0]);
                                startActivity(intent);
                                // The field is cleared before reloading, so a click during the new
                                // request goes straight to the quiz. The next successful load
                                // fills interstitialAd again.
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        // No ad is loaded, so the quiz opens immediately and no new interstitial
                        // is requested from this branch.
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[0]);
                        startActivity(intent);
                    }
                }else if (position==1) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[1]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[1]);
                        startActivity(intent);
                    }
                }else if (position==2) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[2]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[2]);
                        startActivity(intent);
                    }
                }else if (position==3) {
                    // Position 3 never shows an ad, even when one is loaded; that ad stays
                    // available for the next gated row.
                    Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                    intent.putExtra("links",quizLinks[3]);
                    startActivity(intent);
                }else if (position==4) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[4]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[4]);
                        startActivity(intent);
                    }
                }else if (position==5) {
                    Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                    intent.putExtra("links",quizLinks[5]);
                    startActivity(intent);
                }
                else if (position==6) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[6]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[6]);
                        startActivity(intent);
                    }
                } else if (position==7) {
                    Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                    intent.putExtra("links",quizLinks[7]);
                    startActivity(intent);
                } else if (position==8) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[8]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[8]);
                        startActivity(intent);
                    }
                }else if (position==9) {
                    Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                    intent.putExtra("links",quizLinks[9]);
                    startActivity(intent);
                }else if (position==10) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[10]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[10]);
                        startActivity(intent);
                    }
                }else if (position==11) {
                    Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                    intent.putExtra("links",quizLinks[11]);
                    startActivity(intent);
                }else if (position==12) {
                    if (interstitialAd!=null) {
                        interstitialAd.show(QuizActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links", quizLinks[12]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    }
                    else {
                        Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                        intent.putExtra("links",quizLinks[12]);
                        startActivity(intent);
                    }
                }else if (position==13) {
                    Intent intent=new Intent(getApplicationContext(),QuizWebActivity.class);
                    intent.putExtra("links",quizLinks[13]);
                    startActivity(intent);
                }
            }

        });
    }
}
