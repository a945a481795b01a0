package tasks;

import androidx.emoji2.text.t_2;

/** Stand-in for Play Core's OnCompleteListener. */
public interface CompletionListener {
    void onComplete(t_2 task);
}
