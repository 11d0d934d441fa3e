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

import d3.e_2;

import g.i_2;

import common.StudyListAdapter;
import common.StudyReviewCompleteListener;

import k6.d_2;
import k6.f_2;
import k6.h_2;

import n6.k_2;

import java.util.concurrent.Executor;

/**
 * Lists the seven study sets and opens the chosen one's page in FullformWebActivity, passing its
 * address in the "links" extra.
 */
public class StudyActivity extends i_2 {

    public ListView listView;

    /**
     * Row n uses studySetTitles[n], studySetSubtitles[n], icons[n] and links[n]; keep all four in
     * the same order and length when adding a set.
     */
    public String[] studySetTitles = {"CCC Study Set 1","CCC Study Set 2",
            "CCC Study Set 3","CCC Study Set 4","CCC Study Set 5","CCC Study Set 6","CCC Study Set 7"};
    public String[] studySetSubtitles = {"CCC Computer Course","CCC Computer Course",
            "CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course","CCC Computer Course"};

    // icon for listview  items.
    public Integer[] icons = {R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute, R.drawable.compute};

    public AdView adView ;

    public n3.a_2 interstitialAd;

    public d_2 reviewManager;
    public ReviewInfo reviewInfo;

    /**
     * Success stores the result in interstitialAd and failure sets it to null, so after a failed
     * load rows open with no ad.
     */
    public void loadInterstitialAd(){
        e_2 adRequest=new e_2(new e_2.a_2());
        n3.a_2.b(this, getString(R.string.InterstistialAdsUnit), adRequest, new n3.b_2() {
            @Override
            public void b(Object ad) {
                interstitialAd=(n3.a_2) ad;
            }

            @Override
            public void a(d3.i_2 loadAdError) {
                interstitialAd=null;
            }
        });
    }

    /**
     * Eight slots, but only indices 0 to 6 are filled in onCreate; links[7] stays null and no row
     * reads it.
     */
    public String[] links = new String[8];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);

        // Each index matches the list position tested in the click listener below.
        links[0]="file:///android_asset/study.html";
        links[1]="file:///android_asset/study1.html";
        links[2]="file:///android_asset/study2.html";
        links[3]="file:///android_asset/study3.html";
        links[4]="file:///android_asset/study4.html";
        links[5]="file:///android_asset/study5.html";
        links[6]="file:///android_asset/study6.html";

        //Add Code
        adView =  findViewById(R.id.adView);
        e_2 builder = new e_2(new e_2.a_2());
        adView.a(builder);

        //Action Bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        E(toolbar);
        B().r("CCC Study");
        B().m(true);

        //listview
        listView=findViewById(R.id.samanya_vigyan_listview);

        o.a_2.b(this, new i3.c_2() {
            @Override
            public void a(i3.b_2 initializationStatus) {

            }
        });

        //In App Code
        Context context = getApplicationContext();
        // Falls back to the activity itself if the application context is null, so the review
        // client always receives a context.
        context = context == null ? this : context;

        // request the in-app review flow
        reviewManager = new d_2(new h_2(context));
        h_2 reviewClient = reviewManager.a;
        s3.e_2 logger = h_2.c;
        logger.d("requestInAppReview (%s)", reviewClient.b);
        k_2 task;
        // When reviewClient.a is null no request is made; a local task receives f6.a_2(-1, 1)
        // instead, so the listener below is attached either way.
        if (reviewClient.a == null) {
            logger.b("Play Store app is either not installed or not the official version");
            f6.a_2 error = new f6.a_2(-1, 1);
            task = new k_2<>();
            task.d(error);
        } else {
            n6.h_2 taskSource = new n6.h_2();
            reviewClient.a.b(new f_2(reviewClient, taskSource, taskSource), taskSource);
            task = taskSource.a;
        }
        // The same listener and executor are attached whichever branch produced the task.
        StudyReviewCompleteListener completeListener = new StudyReviewCompleteListener(this);
        Executor executor = n6.e_2.a;
        task.b.a(new n6.f_2(executor, completeListener));
        task.f();
        // Requested after the review flow; until it arrives interstitialAd is null and taps open
        // pages without an ad.
        loadInterstitialAd();

        //Code Listview
        StudyListAdapter arrayAdapter=new StudyListAdapter(this,studySetTitles,
                studySetSubtitles,icons);
        listView.setAdapter(arrayAdapter);
        // Position n opens links[n]; positions outside 0 to 6 do nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                if (position == 0){
                    // With an ad ready, the page opens only from the callback passed to c(); the
                    // field is then cleared and a new ad requested for the next tap.
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[0]);
                                startActivity(intent);
                                // Cleared so later taps skip the ad until loadInterstitialAd
                                // stores a new one.
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        // Without an ad the page opens at once and no new ad is requested here.
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[0]);
                        startActivity(intent);
                    }

                }




                else if (position == 1){
                    // Positions 1 to 6 repeat the position 0 branch with their own links index; a
                    // change to one branch must be copied to all seven.
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[1]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[1]);
                        startActivity(intent);
                    }

                }else if (position == 2){
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[2]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[2]);
                        startActivity(intent);
                    }

                }else if (position == 3){
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[3]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[3]);
                        startActivity(intent);
                    }

                }else if (position == 4){
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[4]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[4]);
                        startActivity(intent);
                    }

                }else if (position == 5){
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[5]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[5]);
                        startActivity(intent);
                    }

                }else if (position == 6){
                    if (interstitialAd != null) {
                        interstitialAd.e(StudyActivity.this);
                        interstitialAd.c(new m.c_2(1) {
                            @Override
                            public void c() {
                                Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                                intent.putExtra("links",links[6]);
                                startActivity(intent);
                                interstitialAd=null;
                                loadInterstitialAd();
                            }
                        });
                    } else {
                        Intent intent=new Intent(getApplicationContext(), FullformWebActivity.class);
                        intent.putExtra("links",links[6]);
                        startActivity(intent);
                    }

                }
                
            }
        });
    }

}
