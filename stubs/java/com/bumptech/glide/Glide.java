/** Stand-in for Glide's entry point: hands out request managers. */
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static final RequestManagerRetriever retriever = new RequestManagerRetriever(new Glide());

    /**
     * Requests here follow no lifecycle, unlike Glide's with().
     */
    public static RequestManager with(Context context) {
        return retriever.get(context);
    }

    public static RequestManager with(View view) {
        return retriever.get(view.getContext());
    }
}
