package tasks;

import androidx.emoji2.text.t_2;

/** Stand-in for Play Core's TaskCompletionSource. */
public class ResultHolder {
    public final t_2 task = new t_2();
}
