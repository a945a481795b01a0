package handlers;

import androidx.emoji2.text.t_2;

import review.ReviewFlow;

import tasks.CompletionListener;

/** Stand-in for the listener told when the Play review flow has finished. */
public class ReviewCallback implements CompletionListener {
    public ReviewCallback(ReviewFlow flow, int kind) {
    }

    @Override
    public void onComplete(t_2 task) {
    }
}
