/** Stand-in for Glide's HttpUrlFetcher. */
package com.bumptech.glide.load.data;

import model.GlideUrl;

public class HttpUrlFetcher {
    public HttpUrlFetcher(GlideUrl url, int timeout) {
    }
}
