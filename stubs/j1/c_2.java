// Stands in for the AndroidX Navigation controller: a drawer menu tap navigates to the item's id.
package j1;

import android.view.MenuItem;

import androidx.customview.widget.Openable;

import com.google.android.material.navigation.NavigationView;

import g1.h_2;

public class c_2 implements NavigationView.OnNavigationItemSelectedListener {

    private final h_2 controller;
    private final NavigationView view;

    public c_2(h_2 controller, NavigationView view) {
        this.controller = controller;
        this.view = view;
    }

    /** Navigates to the item's destination and closes the drawer that holds the menu. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The library navigates with options that pop back to the start destination; this stub
        // passes none.
        boolean handled = controller.navigate(item.getItemId());
        if (handled && view.getParent() instanceof Openable) {
            ((Openable) view.getParent()).close();
        }
        return handled;
    }
}
