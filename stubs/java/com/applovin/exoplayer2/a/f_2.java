package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for a merged Firebase Messaging continuation. */
public class f_2 implements Continuation {
    public f_2(int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
