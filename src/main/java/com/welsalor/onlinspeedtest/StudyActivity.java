/*
 * Shows a seven-row list of study sets and, on a tap, opens the matching bundled HTML page in
 * StudyWebActivity, sometimes after a full-screen ad. onCreate fills the links table, loads the
 * banner, sets up the toolbar, starts the ad SDK, asks Play for an in-app review flow and loads
 * the first interstitial, then wires up the list. The interstitialAd field is shared by the load
 * callback and the click handler. When it is non-null, the next tap shows the ad and waits for its
 * dismissal before opening the page, then clears the field and requests a fresh ad. The row
 * position indexes straight into links, so titles, subtitles, icons and links must stay aligned
 * index by index.
 */
package com.welsalor.onlinspeedtest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import ui.QuizSetAdapter;
import common.FullScreenDismissCallback;
import common.StudyReviewCompleteListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Lists the seven study sets and opens the chosen one's page in StudyWebActivity, passing its
 * address in the "links" extra.
 */
public class StudyActivity extends AppCompatActivity {

    public ListView listView;

    /**
     * Row i shows studySetTitles[i], studySetSubtitles[i] and icons[i], and opens links[i], so all
     * four arrays need an entry for each row.
     */
    public String[] studySetTitles = {"CCC Study Set 1","CCC Study Set 2",
            "CCC Study Set 3","CCC Study Set 4","CCC Study Set 5","CCC Study Set 6","CCC Study Set 7"};
    public String[] studySetSubtitles = {"CCC Computer Course","CCC Computer Course",
            "CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course"};

    // icon for listview  items.
    public Integer[] icons = {R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute};

    public AdView adView ;

    /**
     * Holds the ready-to-show interstitial, or null. The load callback writes it, and the click
     * handler clears it after a dismissal, so a shown ad is never shown again.
     */
    public InterstitialAd interstitialAd;

    public ReviewManager reviewManager;
    /**
     * Not assigned in this class; the outcome of the review request goes to the completion
     * listener, which is given this activity.
     */
    public ReviewInfo reviewInfo;

    /**
     * Starts an asynchronous load. The field keeps its current value until a callback runs, so a
     * tap in between still sees that value, which is null after a dismissal.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterstistialAdsUnit), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd=ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure the field becomes null, so taps take the direct path to the page. No
                // retry is made here.
                interstitialAd=null;
            }
        });
    }

    /**
     * Filled in onCreate before the list is wired, so every reachable position (0 to 6) already
     * has an address when a tap arrives.
     */
    public String[] links = new String[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);

        links[0]="file:///android_asset/study.html";
        links[1]="file:///android_asset/study1.html";
        links[2]="file:///android_asset/study2.html";
        links[3]="file:///android_asset/study3.html";
        links[4]="file:///android_asset/study4.html";
        links[5]="file:///android_asset/study5.html";
        links[6]="file:///android_asset/study6.html";

        //Add Code
        adView =  findViewById(R.id.adView);
        // The banner uses its own request, separate from the interstitial load further down.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Action Bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar just installed by setSupportActionBar(), so
        // these calls must stay after that line.
        getSupportActionBar().setTitle("CCC Study");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //listview
        listView=findViewById(R.id.samanya_vigyan_listview);

        // This runs after the banner's loadAd call; the listener is empty, so no later step waits
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //In App Code
        Context context = getApplicationContext();
        // Falls back to the activity itself if the application context is null, so
        // ReviewManagerFactory is always given a context.
        context = context == null ? this : context;

        // request the in-app review flow
        reviewManager = ReviewManagerFactory.create(context);
        // requestReviewFlow returns a Task that completes later; its result is handled entirely by
        // the completion listener, which gets this activity.
        Task<ReviewInfo> task = reviewManager.requestReviewFlow();
        StudyReviewCompleteListener completeListener = new StudyReviewCompleteListener(this);
        task.addOnCompleteListener(completeListener);
        // This is the only load outside the dismissal callbacks. If it fails, no further
        // interstitial is requested while this activity lives.
        loadInterstitialAd();

        //Code Listview
        QuizSetAdapter arrayAdapter=new QuizSetAdapter(this,studySetTitles,
                studySetSubtitles,icons);
        // The adapter receives the three display arrays and builds each row from the same index in
        // each.
        listView.setAdapter(arrayAdapter);
        // The tapped position alone picks the page. A position outside 0 to 6 matches no branch,
        // so the tap does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // For example, tapping the first row with an ad loaded shows the ad and opens
                // study.html after it closes. With no ad loaded, study.html opens at once.
                if (position == 0){
                    // With an ad ready, the page opens only from the callback passed to
                    // setFullScreenContentCallback(); the
                    // field is then cleared and a new ad requested for the next tap.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Navigation happens only here, after dismissal, so the study page
                                // starts once the ad has closed.
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[0]);
                                startActivity(intent);
                                // Cleared before reloading, so a tap that arrives while the next
                                // ad is loading takes the direct path instead of reaching the
                                // dismissed ad.
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        // No ad is ready, so the page opens immediately with the same extra the ad
                        // path would pass.
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[0]);
                        startActivity(intent);
                    }

                }




                else if (position == 1){
                    // Same flow as the first row with links[1]: a tap on "CCC Study Set 2" ends at
                    // study1.html.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[1]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[1]);
                        startActivity(intent);
                    }

                }else if (position == 2){
                    // Same flow with links[2]: "CCC Study Set 3" opens study2.html.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[2]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[2]);
                        startActivity(intent);
                    }

                }else if (position == 3){
                    // Same flow with links[3]: "CCC Study Set 4" opens study3.html.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[3]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[3]);
                        startActivity(intent);
                    }

                }else if (position == 4){
                    // Same flow with links[4]: "CCC Study Set 5" opens study4.html.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[4]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[4]);
                        startActivity(intent);
                    }

                }else if (position == 5){
                    // Same flow with links[5]: "CCC Study Set 6" opens study5.html.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[5]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[5]);
                        startActivity(intent);
                    }

                }else if (position == 6){
                    // Same flow with links[6], the last filled slot: "CCC Study Set 7" opens
                    // study6.html.
                    if (interstitialAd != null) {
                        interstitialAd.show(StudyActivity.this);
                        interstitialAd.setFullScreenContentCallback(new FullScreenDismissCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                                intent.putExtra("links",links[6]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        // Direct path for the last row, taken whenever no interstitial has loaded.
                        Intent intent=new Intent(getApplicationContext(), StudyWebActivity.class);
                        intent.putExtra("links",links[6]);
                        startActivity(intent);
                    }

                }
                
            }
        });
    }

}
