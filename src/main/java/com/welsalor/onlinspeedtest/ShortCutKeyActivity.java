/*
 * Lists eleven shortcut key sets and opens the tapped set's bundled HTML page in QuizWebActivity,
 * passing its asset URI under the "links" extra. loadInterstitialAd fills the banner AdView and
 * requests an interstitial. Its load callback stores the result in the shared interstitialAd
 * field, or clears the field on failure. On rows 0, 1, 2, 4, 6, 8 and 10, a loaded interstitial is
 * shown first; the page opens from its dismissal callback, which then clears the field and loads
 * again. Rows 3, 5, 7 and 9 open their page at once, and onCreate fills pageUrls and starts
 * loading before it attaches the tap listener.
 */
package com.welsalor.onlinspeedtest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;

import common.FullScreenDismissCallback;
import ui.QuizSetAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;

public class ShortCutKeyActivity extends AppCompatActivity {

    /**
     * The three row arrays hold 11 entries each and go together to QuizSetAdapter, so keep their
     * lengths equal when adding a row.
     */
    public String[] shortcutKeySetNames = {"Shortcut Key Set 1",
            "Shortcut Key Set 2",
            "Shortcut Key Set 3",
            "Shortcut Key Set 4","Shortcut Key Set 5"
            ,"Shortcut Key Set 6",
            "Shortcut Key Set 7",
            "Shortcut Key Set 8",
            "Shortcut Key Set 9",
            "Shortcut Key Set 10",
            "Shortcut Key Set 11"};
    /**
     * Every entry is the same subtitle; only the set names change from row to row.
     */
    public String[] courseTitles = {"CCC Computer Course" ,
            "CCC Computer Course" ,
            "CCC Computer Course" ,
            "CCC Computer Course","CCC Computer Course"
            ,"CCC Computer Course" ,
            "CCC Computer Course" ,
            "CCC Computer Course" ,"CCC Computer Course" ,
            "CCC Computer Course","CCC Computer Course"
            };

    public ListView listView;
    /**
     * Boxed resource IDs, one icon per row, all pointing at the same drawable.
     */
    public Integer[] itemIcons={R.drawable.shortcutkey,R.drawable.shortcutkey,
            R.drawable.shortcutkey,R.drawable.shortcutkey,R.drawable.shortcutkey,R.drawable.shortcutkey,
            R.drawable.shortcutkey,R.drawable.shortcutkey,R.drawable.shortcutkey,R.drawable.shortcutkey,R.drawable.shortcutkey};


    /**
     * The banner is filled on every call to loadInterstitialAd, including the calls made after an
     * interstitial is dismissed.
     */
    public AdView adView;
    /**
     * Null until a load succeeds, and null again after a failed load or a dismissal; each
     * ad-checking row reads it to choose between showing the ad and opening the page at once.
     */
    public InterstitialAd interstitialAd;
    /**
     * Uses findViewById, so it must run after setContentView; one AdRequest serves both the banner
     * and the interstitial request.
     */
    public final void loadInterstitialAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The result arrives later through this callback. Until then interstitialAd keeps its
        // current value, which is null on first launch and after a dismissal, so taps in that gap
        // open pages directly.
        InterstitialAd.load(this, getString(R.string.InterstistialAdsUnit), adRequest, new InterstitialAdLoadCallback() {
            // Clearing the field here sends every later tap down the direct-open path until a
            // later loadInterstitialAd succeeds.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                // Only stores the ad; nothing is shown here, so an ad appears only when a row that
                // checks interstitialAd is tapped.
                ShortCutKeyActivity.this.interstitialAd = loadedAd;
            }
        });
    }

    /**
     * List row i opens pageUrls[i]; onCreate fills indices 0 to 10 to match the eleven rows.
     */
    public String[] pageUrls=new String[16];



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_cut_key);

        // These are filled before the list listener is attached, so no tap can read a slot from 0
        // to 10 before it is set.
        pageUrls[0] = "file:///android_asset/genral_shortcut_key1.html";
        pageUrls[1]="file:///android_asset/general-shortcut-key2.html";
        pageUrls[2]="file:///android_asset/excelshortcutkey1.html";
        pageUrls[3]="file:///android_asset/ms-excel-shortcut-keys_2.html";
        pageUrls[4]="file:///android_asset/excelshortcutkey3.html";
        pageUrls[5]="file:///android_asset/ms-power-point-shortcut-keys.html";
        pageUrls[6]="file:///android_asset/ms-word-shortcut-keys.html";
        pageUrls[7]="file:///android_asset/symbols-shortcut-keys.html";
        pageUrls[8]="file:///android_asset/windows-and-mac-shortcut-keys.html";
        pageUrls[9]="file:///android_asset/windows-shortcut-keys.html";
        pageUrls[10]="file:///android_asset/wordshortcutkeys.html";

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // Title and up arrow go on the toolbar just installed by setSupportActionBar.
        getSupportActionBar().setTitle("CCC Shortcut Key");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // MobileAds.initialize runs before loadInterstitialAd makes its first request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();




        // Found in activity_short_cut_key, so this depends on the setContentView call above.
        listView=findViewById(R.id.samanya_vigyan_listview);

        // QuizSetAdapter receives the three row arrays in the order names, course titles, icons.
        QuizSetAdapter arrayAdapter= new QuizSetAdapter(this,shortcutKeySetNames,courseTitles,itemIcons);
        listView.setAdapter(arrayAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // position is the zero-based row index, and each branch uses it as the pageUrls
                // index.
                if (position == 0) {
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        // The page opens from onAdDismissedFullScreenContent() rather than right after
                        // show(), also when the ad fails to show. It also clears the
                        // ad and requests another, so taps take the else branch until that load
                        // lands.
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[0]);
                                startActivity(intent);
                                // Cleared before the reload so the ad just dismissed cannot be
                                // shown on a later tap; if the new load fails, the field stays
                                // null.
                                interstitialAd = null;
                                // This also reloads the banner, since loadInterstitialAd requests
                                // both.
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        // Taken when no interstitial is loaded, for example before the first load
                        // finishes or after a failed load.
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[0]);
                        startActivity(intent);
                    }

                }
                else if (position == 1) {
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        // Each branch's callback names its own pageUrls index, so the page opened
                        // on dismissal is the tapped row's even though interstitialAd is shared.
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[1]);
                                startActivity(intent);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[1]);
                        startActivity(intent);
                    }

                }

                else if (position == 2) {
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[2]);
                                startActivity(intent);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[2]);
                        startActivity(intent);
                    }

                }
                else if (position == 3) {
                    // Row 3 never reads interstitialAd, so a loaded ad stays unused and ready for
                    // the next ad-checking row that is tapped.
                    Intent intent = new Intent(getApplicationContext(), QuizWebActivity.class);
                    intent.putExtra("links", pageUrls[3]);
                    startActivity(intent);

                }
                else if (position == 4) {
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[4]);
                                startActivity(intent);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[4]);
                        startActivity(intent);
                    }

                }

                else if (position == 5) {
                    // Like row 3, rows 5, 7 and 9 open at once, whatever interstitialAd holds.
                    Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                    intent.putExtra("links",pageUrls[5]);
                    startActivity(intent);
                }
                else if (position == 6) {
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[6]);
                                startActivity(intent);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[6]);
                        startActivity(intent);
                    }

                }

                else if (position == 7) {
                    Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                    intent.putExtra("links",pageUrls[7]);
                    startActivity(intent);
                }
                else if (position == 8) {
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[8]);
                                startActivity(intent);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[8]);
                        startActivity(intent);
                    }

                }
                else if (position == 9) {
                    Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                    intent.putExtra("links",pageUrls[9]);
                    startActivity(intent);
                }

                else if (position == 10) {
                    // Row 10 is the last row backed by all three row arrays and by a filled
                    // pageUrls slot.
                    if (interstitialAd != null) {
                        interstitialAd.show(ShortCutKeyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                                intent.putExtra("links",pageUrls[10]);
                                startActivity(intent);
                                interstitialAd = null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",pageUrls[10]);
                        startActivity(intent);
                    }

                }
                else if (position == 11) {
                    Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                    intent.putExtra("links",pageUrls[11]);
                    startActivity(intent);
                }
            }
        });
    }

}
