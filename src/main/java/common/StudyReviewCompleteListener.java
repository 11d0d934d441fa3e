/*
 * Completes an in-app review request for StudyActivity by storing the returned ReviewInfo and
 * starting the review flow at once.
 */
package common;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.welsalor.onlinspeedtest.StudyActivity;

/**
 * Ends StudyActivity's in-app review request: a granted request is kept in reviewInfo and its flow
 * launched; a refused one is dropped and the list stays as it is.
 */
public class StudyReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

    private final StudyActivity activity;

    public StudyReviewCompleteListener(StudyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        // A failed task is ignored, so reviewInfo is not assigned and no flow starts.
        if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            activity.reviewInfo = info;
            // The flow is started with the same info just stored, so reviewInfo is already set
            // when the flow begins.
            activity.reviewManager.launchReviewFlow(activity, info);
        }
    }
}
