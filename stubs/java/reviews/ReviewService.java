package reviews;

import androidx.emoji2.text.t_2;

/** Stand-in for Play Core's ReviewManager: in-app review cannot run here, so every request fails. */
public class ReviewService {
    public Object handler;

    public t_2 requestReviewFlow() {
        t_2 task = new t_2();
        task.c = true;
        task.g = new IllegalStateException("In-app review is not available");
        return task;
    }
}
