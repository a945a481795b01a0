/*
 * Loads Uri models but claims only media store uris, and only on Android Q and newer. Each load
 * pairs a UriDataFetcher for the uri with a MediaStoreFetcher. The MediaStoreFetcher gets the
 * context, both delegate loaders, the requested size, the options and the data class.
 */
package loader;

import data.UriDataFetcher;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import options.DecodeOptions;

import model.LoadData;
import model.ModelLoader;

import media.MediaStoreUtil;

/** Loads media store {@link Uri}s on Android Q and newer. */
public final class UriLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Class dataClass;

    public UriLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {
        // The application context is stored so this long-lived loader does not keep a
        // shorter-lived activity context.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Both checks must pass, so below Q even a media store uri is refused and left to other
        // loaders.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && MediaStoreUtil.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(
            Object model, int width, int height, DecodeOptions options) {
        Uri uri = (Uri) model;
        // Width, height and options pass to the MediaStoreFetcher unchanged, along with the two
        // loaders it may delegate to.
        return new LoadData(
                new UriDataFetcher(uri),
                new MediaStoreFetcher(
                        context,
                        fileLoader,
                        streamLoader,
                        uri,
                        width,
                        height,
                        options,
                        dataClass));
    }
}
