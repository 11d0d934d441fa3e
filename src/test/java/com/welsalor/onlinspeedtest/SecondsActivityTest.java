/*
 * Robolectric tests of the drawer activity the launcher opens: its home screen, what each drawer
 * item does, up navigation and the toolbar's settings item. Each test first calls launch(), which
 * builds SecondsActivity through setup() and keeps it and its DrawerLayout in fields for tap() and
 * settle(). tap() opens the drawer without animation, fires a menu item as a user tap would and
 * lets the close finish. It then returns the intent the item started, so every drawer test checks
 * both that the drawer closed and where the item led.
 */
package com.welsalor.onlinspeedtest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.welsalor.onlinspeedtest.ui.home.HomeFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondsActivityTest {

    private static final String STORE = "details?id=com.welsalor.onlinspeedtest";

    private SecondsActivity activity;
    private DrawerLayout drawer;

    private Intent launcher() {
        // The intent the package manager builds from the manifest's launcher entry; it is null if
        // no launcher activity is declared.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.welsalor.onlinspeedtest");
    }

    private void launch(Intent intent) {
        activity = Robolectric.buildActivity(SecondsActivity.class, intent).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /** Ends the drawer's slide: Robolectric draws no frames that would move it. */
    private void settle() {
        // Advancing the clock a second lets the drawer's settle animation run out, computeScroll
        // then moves the drawer to its final place, and the last idle runs whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a drawer item with the drawer open, checks that it closes, returns what started. */
    private Intent tap(int id) {
        // false skips the animation, so the drawer is fully open before the item fires.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // null when the item started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeScreenUnderToolbarAndDrawer() {
        assertEquals(SecondsActivity.class.getName(), launcher().getComponent().getClassName());
        launch(launcher());
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // At launch the home item is the checked one.
        assertTrue(navView.getMenu().findItem(R.id.nav_home).isChecked());
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The destination fragment sits in the nav host's child fragment manager, under the same
        // id as the host.
        Fragment home = host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(home instanceof HomeFragment);
        for (int button : new int[] {R.id.button_quiz, R.id.button_study, R.id.button_shortcut}) {
            // isShown is true only if the view and all of its ancestors are visible and attached.
            assertTrue(home.getView().findViewById(button).isShown());
        }
    }

    @Test
    public void homeItemPutsNewHomeFragmentOnBackStack() {
        launch(launcher());
        tap(R.id.nav_home);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The item puts a new HomeFragment into main_framlayout through the activity's own
        // fragment manager and records exactly one back-stack entry.
        assertTrue(manager.findFragmentById(R.id.main_framlayout) instanceof HomeFragment);
        assertEquals(1, manager.getBackStackEntryCount());
    }

    @Test
    public void storeItemsOpenMarketOrWebStoreWithoutStoreApp() {
        launch(launcher());
        // By default Robolectric starts any intent, so the market link is what the send and update
        // items start first.
        assertEquals("market://" + STORE, tap(R.id.nav_send).getDataString());
        assertEquals("market://" + STORE, tap(R.id.update).getDataString());

        String web = "https://play.google.com/store/apps/" + STORE;
        // Only the web store link now resolves; with activity checking on, starting the market
        // link fails, and the send item is expected to start the web link instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, tap(R.id.nav_send).getDataString());
    }

    @Test
    public void pageItemsOpenDeveloperPagePrivacyPageAndShareChooser() {
        launch(launcher());
        // The gallery item starts a view of the developer page address.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                tap(R.id.nav_gallery).getDataString());

        Intent page = tap(R.id.nav_slideshow);
        // The privacy page reuses QuizWebActivity, with its asset address in "links".
        assertEquals(QuizWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", page.getStringExtra("links"));

        Intent chooser = tap(R.id.nav_share);
        // Sharing wraps an ACTION_SEND intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must hold the store path, so it points at this app's listing.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void upAtTopLevelOpensDrawer() {
        launch(launcher());
        // At a top-level destination, up is handled by opening the drawer and returns true;
        // settle() lets the opening finish.
        assertTrue(activity.onSupportNavigateUp());
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void upWithoutDrawerRestartsAtDeepLinkedDestination() {
        // The extra NavController reads deep-link destination ids from; putting nav_gallery there
        // makes the activity start as if deep-linked to it.
        String ids = "android-support-nav:controller:deepLinkIds";
        launch(launcher().putExtra(ids, new int[] {R.id.nav_gallery}));
        // Going by the test's name, the rebuilt configuration has no drawer: it keeps the old
        // configuration's a and passes null for the other three arguments.
        activity.appBarConfiguration = new j1.b_2(activity.appBarConfiguration.a, null, null, null);
        assertTrue(activity.onSupportNavigateUp());
        // Without a drawer, up starts a new activity carrying the same deep-link ids and finishes
        // this one.
        assertArrayEquals(new int[] {R.id.nav_gallery},
                shadowOf(activity).getNextStartedActivity().getIntArrayExtra(ids));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsItemShowsContactToast() {
        launch(launcher());
        // Drains pending main-thread work so the toolbar menu is settled before the item is fired.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_settings, 0);
        // ShadowToast keeps the text of the latest toast; the settings item must show this contact
        // text.
        assertEquals("Contect Us by this Email- contact@mail.example", ShadowToast.getTextOfLatestToast());
    }
}
