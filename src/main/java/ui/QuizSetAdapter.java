/*
 * Fills list rows from three parallel arrays. titles is also the adapter's item list, so the row
 * count comes from titles.length. getView reuses a recycled row when one is given, else inflates
 * one, then fills it for the position.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsalor.onlinspeedtest.R;

/**
 * List rows over three parallel arrays: row i shows titles[i], subtitles[i] and icons[i].
 */
public class QuizSetAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final String[] titles;
    /**
     * subtitles and icons must be at least as long as titles, or getView throws
     * ArrayIndexOutOfBoundsException on the later rows.
     */
    private final String[] subtitles;
    private final Integer[] icons;

    public QuizSetAdapter(Activity activity, String[] titles, String[] subtitles, Integer[] icons) {
        super(activity, R.layout.list_row, titles);
        this.activity = activity;
        this.titles = titles;
        this.subtitles = subtitles;
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView saves an inflate per row. false keeps the inflater from adding the
        // row to parent, because the list attaches it itself.
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
        ((TextView) row.findViewById(R.id.row_title)).setText(titles[position]);
        ((TextView) row.findViewById(R.id.row_subtitle)).setText(subtitles[position]);
        ((ImageView) row.findViewById(R.id.row_icon)).setImageResource(icons[position]);
        // The row is returned even when it was recycled, with all three fields overwritten, so no
        // old data stays.
        return row;
    }
}
