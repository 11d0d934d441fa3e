package com.welsalor.onlinspeedtest;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.customview.widget.Openable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsalor.onlinspeedtest.ui.home.HomeFragment;
import com.google.android.material.navigation.NavigationView;

import kotlin.collections.CollectionsKt;

import androidx.appcompat.app.AppCompatActivity;

import g1.h_2;
import g1.l_2;
import g1.m_2;
import g1.n_2;
import g1.o_2;
import g1.x_2;

import j1.d_2;
import j1.e_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drawer host activity. Menu taps swap in fragments or launch the store, share and web pages, and
 * onSupportNavigateUp() chooses between opening the drawer and navigating up.
 */
public class SecondsActivity extends AppCompatActivity {

    /**
     * Set once in onCreate and read back in onSupportNavigateUp, which takes its a field as a Set
     * of destination IDs and its b field as the Openable to open.
     */
    public j1.b_2 appBarConfiguration;
    /**
     * This is the same view as the local drawer in onCreate; the menu listener uses this field to
     * close the drawer after each handled tap.
     */
    public DrawerLayout drawerLayout;
    /**
     * Only index 0 is filled, in onCreate, and the nav_slideshow item passes it on as the links
     * extra.
     */
    public String[] privacyLinks=new String[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because every findViewById below searches this layout
        // and finds nothing before it is set.
        setContentView(R.layout.activity_seconds);
        Toolbar toolbar = findViewById(R.id.toolbar);
        drawerLayout=findViewById(R.id.drawer_layout);
        // getSupportActionBar() returns this toolbar only after setSupportActionBar, so the title
        // call on the next line depends on this order.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        privacyLinks[0] = "file:///android_asset/privacy.html";
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        j1.b_2.a_2 configurationBuilder = new j1.b_2.a_2(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow);
        // The same drawer is set on the builder here and passed again to the j1.b_2 constructor
        // below.
        configurationBuilder.b = drawer;
        // onSupportNavigateUp() reads this same object back through appBarConfiguration, so it
        // must be assigned before any up press.
        appBarConfiguration = new j1.b_2(configurationBuilder.a, drawer, null, null);
        // onSupportNavigateUp() looks the controller up again by the same nav_host_fragment ID
        // rather than keeping this reference.
        h_2 navController = x_2.a(this, R.id.nav_host_fragment);
        j1.b_2 configuration = appBarConfiguration;
        // Each check throws when its argument is null, so nothing reaches navController.b unless
        // all three values exist.
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        navController.b(
                new j1.a_2(this, configuration));
        // NavigationView keeps a single item listener, so the anonymous listener set below
        // replaces this j1.c_2, and only that one receives menu taps.
        navigationView.setNavigationItemSelectedListener(
                new j1.c_2(navController, navigationView));
        // d_2 reaches navigationView only through this WeakReference, so this registration does
        // not by itself keep the view alive from navController.
        WeakReference weakReference = new WeakReference(navigationView);
        navController.b(
                new d_2(weakReference, navController));
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Every branch ends by returning false, which tells NavigationView not to show the
                // tapped item as the selected one.
                switch (menuItem.getItemId()) {
                    case R.id.nav_home:
                        // A new HomeFragment is made on each tap, and addToBackStack lets Back
                        // undo the replace; tapping nav_home twice stacks two entries.
                        HomeFragment homeFragment = new HomeFragment();
                        FragmentManager fragmentManager = SecondsActivity.this.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.main_framlayout, homeFragment);
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.commit();
                        SecondsActivity.this.drawerLayout.closeDrawers();
                        break;



                    case R.id.nav_send:

                        // nav_send and update both call openPlayStore(); update returns directly
                        // while nav_send breaks to the shared return, and both give false.
                        openPlayStore();
                        SecondsActivity.this.drawerLayout.closeDrawers();
                        break;

                    case R.id.nav_gallery:
                        String developerId = "Example+Developer";
                        SecondsActivity.this.startActivity(new Intent(
                                "android.intent.action.VIEW", Uri.parse(
                                "https://play.google.com/store/apps/developer?id=" +
                                        developerId)));

                        SecondsActivity.this.drawerLayout.closeDrawers();
                        break;



                    case R.id.nav_slideshow:
                        // The asset page goes under the "links" key, the same key
                        // ShortCutKeyActivity uses for its pages.
                        Intent intent=new Intent(getApplicationContext(), QuizWebActivity.class);
                        intent.putExtra("links",privacyLinks[0]);
                        startActivity(intent);
                        SecondsActivity.this.drawerLayout.closeDrawers();
                        break;

                        case R.id.update:
                        {
                            openPlayStore();
                            SecondsActivity.this.drawerLayout.closeDrawers();
                            return false;
                        }
                        case R.id.nav_share:
                            Intent intent1=new Intent();
                            intent1.setAction(Intent.ACTION_SEND);
                            intent1.putExtra(Intent.EXTRA_TEXT,"Install this App for CCC Online Speed Test :https://play.google.com/store/apps/details?id=com.welsalor.onlinspeedtest&hl=en");
                            intent1.setType("text/plain");
                            // createChooser shows the system picker on every share, even when a
                            // default app is set for text/plain.
                            startActivity(Intent.createChooser(intent1,"share via"));
                            SecondsActivity.this.drawerLayout.closeDrawers();
                            return  false;

                    // Items without a case return false and leave the drawer open.
                    default:

                        return false;
                }
                return false;
            }
        });

    }
    /**
     * Up handling. Returns true when handled here. super.onSupportNavigateUp() runs only when
     * every path below leaves handled false.
     */
    @Override
    public boolean onSupportNavigateUp() {

        // Open the drawer on top-level destinations, otherwise navigate up (following deep links if needed)
        h_2 navController = x_2.a(this, R.id.nav_host_fragment);
        // This is the object built in onCreate, so its ID set and Openable match what was handed
        // to j1.a_2.
        j1.b_2 configuration = appBarConfiguration;

        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        boolean handled;
        Openable openableLayout = configuration.b;
        n_2 currentDestination = navController.g();
        Set<Integer> topLevelDestinations = configuration.a;

        // The drawer opens only when all three hold: a non-null Openable, a current destination
        // from g(), and e_2.c accepting that destination against the ID set. Otherwise control
        // falls to the up path, even though a drawer exists.
        if (openableLayout != null && currentDestination != null
                && e_2.c(currentDestination, topLevelDestinations)) {
            openableLayout.open();
            handled = true;
        } else {
            // Deep-link rebuilding runs only when h() returns 1; any other value goes to
            // navController.n() at the bottom.
            if (navController.h() == 1) {
                Activity activity = navController.b;
                Bundle intentExtras;

                if (activity != null) {
                    Intent intent = activity.getIntent();
                    intentExtras = intent == null ? null : intent.getExtras();
                } else intentExtras = null;

                // The deepLinkIds extra picks the route. When it is absent, the parent walk below
                // runs; when it is present, the f_3 branch replays that ID list.
                int[] intentDeepLink = intentExtras != null ? intentExtras.
                        getIntArray("android-support-nav:controller:deepLinkIds") : null;

                if (intentDeepLink == null) {
                    n_2 currentNode = navController.g();
                    Intrinsics.checkNotNull(currentNode);

                    // Climbs from the current node while the parent's C equals the child's y.
                    // Example: node y=7 has a parent with C=7 and y=3, and that parent's own
                    // parent has C=1. The first step moves up because 7 equals 7, and the second
                    // stops because 1 differs from 3, so the rebuilt stack targets that last
                    // parent's y. Reaching a node with no parent leaves handled false.
                    while (true) {
                        int destinationId = currentNode.y;
                        o_2 parent = currentNode.s_3;

                        if (parent == null) {
                            break;
                        }

                        if (parent.C != destinationId) {
                            Bundle arguments = new Bundle();

                            // The launching intent goes into arguments only when it carries a data
                            // URI; otherwise the rebuilt stack gets an empty deepLinkExtras
                            // bundle.
                            if (navController.b != null) {
                                if (navController.b.getIntent() != null) {
                                    if (navController.b.getIntent().getData() != null) {
                                        arguments.putParcelable("android-support-nav:controller:deepLinkIntent",
                                                navController.b.getIntent());

                                        o_2 currentGraph = navController.c_4;
                                        Intrinsics.checkNotNull(currentGraph);
                                        o_2 graph = currentGraph;
                                        Intent intent = navController.b.getIntent();
                                        Intrinsics.checkNotNullExpressionValue(intent, "activity!!.intent");
                                        m_2 globalDeepLink = new m_2(intent);
                                        n_2.b_2 deepLinkMatch =
                                                graph.p(globalDeepLink);

                                        // A null match from graph.p leaves only the deepLinkIntent
                                        // entry in arguments.
                                        if (deepLinkMatch != null) {
                                            arguments.putAll(deepLinkMatch.r.g(deepLinkMatch.s));
                                        }
                                    }
                                }
                            }

                            l_2 deepLinkBuilder = new l_2(navController);
                            // d is emptied before the single add of parent.y, so entries from the
                            // builder's constructor do not stay in front of it.
                            deepLinkBuilder.d.clear();
                            deepLinkBuilder.d.add(new l_2.a_2(parent.y, null));
                            if (deepLinkBuilder.c != null) {
                                deepLinkBuilder.c();
                            }
                            deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", arguments);
                            // After a().h() runs, the activity held in navController.b is
                            // finished, and a null activity is skipped.
                            deepLinkBuilder.a().h();
                            Activity activity2 = navController.b;

                            if (activity2 != null) {
                                activity2.finish();
                            }

                            handled = true;

                            // handled is true here, so || skips super.onSupportNavigateUp().
                            return handled || super.onSupportNavigateUp();
                        }

                        currentNode = parent;
                    }
                    handled = false;
                } else if (navController.f_3) {
                    Activity currentActivity = navController.b;
                    Intrinsics.checkNotNull(currentActivity);
                    Intent intent = currentActivity.getIntent();
                    Bundle intentExtras2 = intent.getExtras();
                    Intrinsics.checkNotNull(intentExtras2);
                    int[] deepLinkIds = intentExtras2.getIntArray("android-support-nav:controller:deepLinkIds");
                    // The int array is boxed into a list so that CollectionsKt.last and the
                    // iterator below can use it.
                    ArrayList<Integer> deepLink = new ArrayList<>(deepLinkIds.length);
                    for (int id : deepLinkIds) {
                        deepLink.add(id);
                    }

                    List<Bundle> parcelableArrayList = intentExtras2.getParcelableArrayList(
                            "android-support-nav:controller:deepLinkArgs");

                    // The last ID is the candidate leaf; for deepLinkIds [2, 5, 9] it starts as 9.
                    int leafDestinationId = CollectionsKt.last(deepLink);
                    if (parcelableArrayList != null) {
                         CollectionsKt.last(parcelableArrayList);
                    }

                    if (deepLink.isEmpty()) {
                        handled = false;
                    }
                    else
                    {
                        n_2 destination =
                                navController.e(navController.i(), leafDestinationId);

                        // When the looked-up destination is an o_2, leafDestinationId becomes the
                        // y of o_2.x(destination), so the comparison below uses that node's ID
                        // instead of the original one.
                        if (destination instanceof o_2) {
                            leafDestinationId = o_2.x((o_2) destination).y;
                        }

                        n_2 currentNode = navController.g();
                        // Rebuilds only when leafDestinationId equals the current node's y. A null
                        // current node leaves handled false.
                        if (currentNode != null && leafDestinationId == currentNode.y) {
                            l_2 deepLinkBuilder = new l_2(navController);
                            Bundle global =   BundleKt.bundleOf(new Pair(
                                    "android-support-nav:controller:deepLinkIntent", intent));

                            // Extras saved under deepLinkExtras are merged over the bundle that
                            // holds the intent, so any key they share takes the saved value.
                            Bundle globalArgs = intentExtras2.getBundle("android-support-nav:controller:deepLinkExtras");

                            if (globalArgs != null) {
                                global.putAll(globalArgs);
                            }

                            deepLinkBuilder.b.putExtra("android-support-nav:controller:deepLinkExtras", global);
                            int index = 0;

                            // index pairs each ID with the deepLinkArgs entry at the same
                            // position. For IDs [2, 5, 9], entries 0, 1 and 2 are read, so that
                            // list, when present, must be at least as long as deepLinkIds.
                            for (Iterator<Integer> iterator = deepLink.iterator(); iterator.hasNext(); index++) {
                                int deepLinkId = iterator.next();
                                Bundle bundle;


                                    // index turns negative only after int overflow, and then
                                    // throwIndexOverflow throws before any get call.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }

                                    if (parcelableArrayList != null) {
                                        bundle = parcelableArrayList.get(index);
                                    } else {
                                        bundle = null;
                                    }


                                deepLinkBuilder.d.add(
                                        new l_2.a_2(deepLinkId, bundle));
                                if (deepLinkBuilder.c != null) {
                                    deepLinkBuilder.c();
                                }
                            }

                            deepLinkBuilder.a().h();
                            Activity activity2 = navController.b;
                            if (activity2 != null) {
                                activity2.finish();
                            }

                            handled = true;
                            return handled || super.onSupportNavigateUp();
                        }
                        handled = false;
                    }
                } else {
                    handled = false;
                }
            } else {
                // For any h() other than 1, the result is whatever navController.n() returns.
                handled = navController.n();
            }
        }

        return handled || super.onSupportNavigateUp();
    }



    // Open Play Store
    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.seconds, menu);
        // Returning true makes the inflated seconds menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Shows a contact toast for action_settings, but the method still returns the
            // superclass result rather than reporting the item as consumed.
            Toast.makeText(SecondsActivity.this,"Contect Us by this Email- contact@mail.example",Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }
}
