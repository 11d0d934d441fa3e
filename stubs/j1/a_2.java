// Stands in for the AndroidX Navigation controller: makes the action bar follow the destination.
package j1;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import g1.n_2;

import java.util.function.Consumer;

/**
 * Shows the destination's label as the title, and a drawer indicator at a top-level destination
 * (none without a drawer) or an up arrow elsewhere.
 */
public class a_2 implements Consumer<n_2> {

    private final AppCompatActivity activity;
    private final b_2 configuration;
    private DrawerArrowDrawable arrow;

    public a_2(AppCompatActivity activity, b_2 configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void accept(n_2 destination) {
        ActionBar bar = activity.getSupportActionBar();
        // The library leaves the title unchanged when the label is null; this stub sets it to
        // null.
        bar.setTitle(destination.label);
        boolean topLevel = e_2.c(destination, configuration.a);
        if (topLevel && configuration.b == null) {
            bar.setDisplayHomeAsUpEnabled(false);
            return;
        }
        if (arrow == null) {
            arrow = new DrawerArrowDrawable(bar.getThemedContext());
        }
        // The library animates the arrow's progress; this stub sets it at once.
        arrow.setProgress(topLevel ? 0f : 1f);
        bar.setHomeAsUpIndicator(arrow);
        bar.setDisplayHomeAsUpEnabled(true);
    }
}
