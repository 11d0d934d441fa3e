/*
 * Inflates the home layout and wires three buttons, so that each click starts its own activity
 * through an explicit Intent.
 */
package com.welsalor.onlinspeedtest.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.welsalor.onlinspeedtest.QuizActivity;
import com.welsalor.onlinspeedtest.R;
import com.welsalor.onlinspeedtest.ShortCutKeyActivity;
import com.welsalor.onlinspeedtest.StudyActivity;

/**
 * The home screen: one button each for the quiz, study and shortcut-key lists.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Each id must exist in fragment_home, because opens calls setOnClickListener on the view
        // that is found.
        opens(root.findViewById(R.id.button_quiz), QuizActivity.class);
        opens(root.findViewById(R.id.button_study), StudyActivity.class);
        opens(root.findViewById(R.id.button_shortcut), ShortCutKeyActivity.class);
        return root;
    }

    /**
     * The listener captures only the activity class; getActivity is read when the click happens,
     * not when the listener is set.
     */
    private void opens(View button, final Class<?> activity) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), activity));
            }
        });
    }
}
