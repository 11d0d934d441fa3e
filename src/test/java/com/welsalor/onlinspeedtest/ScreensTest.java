/*
 * Robolectric tests that build each list activity, each web page activity and ThirdActivity, then
 * check what they show and where a tap or Back leads. list() checks every row from the adapter and
 * clicks it, and page() drives the WebView and the back button. Both read and write each
 * activity's public interstitialAd field by reflection. The ads come from the InterstitialAd class
 * in this build, which posts its load and show callbacks to the main looper. So idle() must run
 * before a dismissal or failure takes effect, and expire() pushes the clock past an ad's hour.
 */
package com.welsalor.onlinspeedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import common.QuizWebInterstitialCallback;
import common.ShortcutInterstitialCallback;
import common.StudyReviewCompleteListener;
import common.StudyWebInterstitialCallback;

import java.time.Duration;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three lists, the three pages and the third screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Prefix of every asset page address; the started intents' "links" extras are compared against
     * it plus a file name.
     */
    private static final String ASSET = "file:///android_asset/";

    @Test
    public void quizList() throws Exception {
        // Row i links to i + 1, so rows 0 to 13 open 1.html to 14.html, and ad row 12 opens
        // 13.html.
        list(QuizActivity.class, "CCC Quiz Set", R.drawable.ic_querys, QuizWebActivity.class,
                i -> ASSET + (i + 1) + ".html", 14, 12);
    }

    @Test
    public void studyListAndReview() throws Exception {
        // Row 0 opens study.html with no number and row i > 0 opens study + i, e.g. row 3 gives
        // study3.html; the activity is returned so the review listener can be run against it.
        StudyActivity activity = list(StudyActivity.class, "CCC Study Set", R.drawable.compute,
                StudyWebActivity.class, i -> ASSET + "study" + (i == 0 ? "" : i) + ".html", 7, 6);
        // A refused review request launches nothing; a granted one is kept and launched.
        ReviewInfo[] launched = new ReviewInfo[1];
        // Records the ReviewInfo handed to launchReviewFlow, so the test can see whether the flow
        // was launched and with which object.
        activity.reviewManager = new FakeReviewManager(activity) {
            @Override
            public Task<Void> launchReviewFlow(Activity a, ReviewInfo info) {
                launched[0] = info;
                return super.launchReviewFlow(a, info);
            }
        };
        StudyReviewCompleteListener listener = new StudyReviewCompleteListener(activity);
        // Tasks.forException gives a finished, failed task, so the listener must leave reviewInfo
        // null and launch nothing.
        listener.onComplete(Tasks.forException(new Exception()));
        assertNull(activity.reviewInfo);
        assertNull(launched[0]);
        // FakeReviewManager answers with a successful task holding a ReviewInfo; the listener must
        // keep that very object and launch the flow with it.
        Task<ReviewInfo> granted = activity.reviewManager.requestReviewFlow();
        listener.onComplete(granted);
        assertSame(granted.getResult(), activity.reviewInfo);
        assertSame(granted.getResult(), launched[0]);
    }

    @Test
    public void shortcutList() throws Exception {
        // Row i opens pages[i] + ".html"; the 11 names match the 11 rows, and ad row 10 opens
        // wordshortcutkeys.html.
        String[] pages = {"genral_shortcut_key1", "general-shortcut-key2", "excelshortcutkey1",
                "ms-excel-shortcut-keys_2", "excelshortcutkey3", "ms-power-point-shortcut-keys",
                "ms-word-shortcut-keys", "symbols-shortcut-keys", "windows-and-mac-shortcut-keys",
                "windows-shortcut-keys", "wordshortcutkeys"};
        // Shortcut rows are expected to open QuizWebActivity, not ShortcutWebActivity.
        list(ShortCutKeyActivity.class, "Shortcut Key Set", R.drawable.shortcutkey,
                QuizWebActivity.class, i -> ASSET + pages[i] + ".html", 11, 10);
    }

    @Test
    public void quizPage() throws Exception {
        // Each page test passes a factory for the load callback class its activity uses, so page()
        // can report a failed load to it.
        page(QuizWebActivity.class, ASSET + "1.html", a -> new QuizWebInterstitialCallback(a));
    }

    @Test
    public void studyPage() throws Exception {
        page(StudyWebActivity.class, ASSET + "study.html", a -> new StudyWebInterstitialCallback(a));
    }

    @Test
    public void shortcutPage() throws Exception {
        page(ShortcutWebActivity.class, ASSET + "symbols-shortcut-keys.html",
                a -> new ShortcutInterstitialCallback(a));
    }

    @Test
    public void thirdScreen() {
        Activity activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        assertEquals("CCC Online Speed Test", text(activity.getWindow().getDecorView(), R.id.third_text));
    }

    /**
     * Row i shows title i, the course and the icon; with no ad held it opens its page at once. On
     * adRow the ad loaded at start shows, the page opens on dismissal and a new ad is loaded; an
     * ad that fails to show opens the page too.
     */
    private <T extends Activity> T list(Class<T> type, String title, int icon, Class<?> page,
            IntFunction<String> link, int rows, int adRow) throws Exception {
        // The ad field is expected to be set right after setup(), so the posted load callback has
        // run by the time setup() returns.
        T activity = Robolectric.buildActivity(type).setup().get();
        ListView list = activity.findViewById(R.id.samanya_vigyan_listview);
        assertEquals(rows, list.getAdapter().getCount());
        InterstitialAd ad = ad(activity);
        assertNotNull(ad);
        for (int i = 0; i < rows; i++) {
            // Each row is built straight from the adapter with no recycled view, so every position
            // is checked whether or not it would be on screen.
            View row = list.getAdapter().getView(i, null, list);
            // Titles count from 1: row 0 of the quiz list reads "CCC Quiz Set 1".
            assertEquals(title + " " + (i + 1), text(row, R.id.row_title));
            assertEquals("CCC Computer Course", text(row, R.id.row_subtitle));
            ImageView image = row.findViewById(R.id.row_icon);
            // Compares the drawable resource the icon was created from, not its pixels.
            assertEquals(icon, shadowOf(image.getDrawable()).getCreatedFromResId());
            // Clearing the ad before each click makes the row take the no-ad branch and start its
            // page at once; getField finds only public fields.
            type.getField("interstitialAd").set(activity, null);
            list.performItemClick(row, i, i);
            opened(activity, page, link.apply(i));
        }
        type.getField("interstitialAd").set(activity, ad);
        // The view passed is null, so the click handler must not depend on the row view.
        list.performItemClick(null, adRow, adRow);
        // show() only posts the dismissal, so no page has started before the looper runs.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idling runs the dismissal, which opens the page, and also the load it posts, so a fresh
        // ad is held afterwards.
        idle();
        opened(activity, page, link.apply(adRow));
        ad = ad(activity);
        assertNotNull(ad);
        // Worked case: an ad loaded at time t is checked at t + 7,200,000 ms, which is more than
        // 3,600,000, so the next show fails instead of dismissing.
        expire();
        list.performItemClick(null, adRow, adRow);
        idle();
        opened(activity, page, link.apply(adRow));
        // A failed show must also replace the ad: the field now holds a different object than the
        // expired one.
        assertNotSame(ad, ad(activity));
        return activity;
    }

    /**
     * The page loads the "links" address with JavaScript on, its bar gone at 100. Back with a held
     * ad shows it and finishes on dismissal, or when it fails to show; a failed load drops the ad
     * and back finishes at once.
     */
    private <T extends Activity> void page(Class<T> type, String link,
            Function<T, InterstitialAdLoadCallback> callback) throws Exception {
        Intent intent = new Intent().putExtra("links", link);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        WebView web = activity.findViewById(R.id.Mywebview);
        // Robolectric's WebView loads nothing, but its shadow records the last address passed to
        // loadUrl.
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        ProgressBar bar = activity.findViewById(R.id.Myprogressbar);
        // Progress is pushed by hand through the registered WebChromeClient; 40 must leave the bar
        // shown and 100 must hide it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // With an ad held, Back only calls show; the activity finishes when the posted dismissal
        // runs, so it is not finishing until idle().
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is finishing; it loads its own ad
        // during setup.
        T other = Robolectric.buildActivity(type, intent).setup().get();
        assertNotNull(ad(other));
        // A new callback built for this activity, not the one passed to load, is told the load
        // failed, and it must clear this activity's field.
        callback.apply(other).onAdFailedToLoad(new LoadAdError());
        assertNull(ad(other));
        other.onBackPressed();
        // With no ad held, Back finishes at once without any idling.
        assertTrue(other.isFinishing());

        T expired = Robolectric.buildActivity(type, intent).setup().get();
        // Expiring after setup makes the ad loaded during setup the one past its hour.
        expire();
        expired.onBackPressed();
        idle();
        assertTrue(expired.isFinishing());
    }

    /**
     * Reads the field on the runtime class; a missing or non-public field throws
     * NoSuchFieldException.
     */
    private static InterstitialAd ad(Activity activity) throws Exception {
        return (InterstitialAd) activity.getClass().getField("interstitialAd").get(activity);
    }

    private static void opened(Activity activity, Class<?> page, String link) {
        // Pops the next started intent from the shadow; if nothing started it is null, and the
        // next line throws a NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("links"));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the paused main looper, including ones posted while it
        // runs, but not tasks delayed into the future.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the held ads pass their hour, after which they fail to show. */
    private static void expire() {
        // Two hours clears the ad's strict "more than an hour" check with room to spare; tasks
        // falling due in that span run as the clock advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
    }
}
