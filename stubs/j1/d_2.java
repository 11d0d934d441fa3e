// Stands in for the AndroidX Navigation controller: makes the drawer menu follow the destination.
package j1;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import g1.h_2;
import g1.n_2;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.function.Consumer;

/** Checks the menu item of the destination; stops listening once the menu's view is gone. */
public class d_2 implements Consumer<n_2> {

    private final WeakReference<NavigationView> reference;
    private final h_2 controller;

    public d_2(WeakReference<NavigationView> reference, h_2 controller) {
        this.reference = reference;
        this.controller = controller;
    }

    @Override
    public void accept(n_2 destination) {
        NavigationView view = reference.get();
        if (view == null) {
            controller.remove(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (e_2.c(destination, Collections.singleton(item.getItemId()))) {
                // The library also unchecks items that do not match; this stub only checks.
                item.setChecked(true);
            }
        }
    }
}
