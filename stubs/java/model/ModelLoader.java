/** Stand-in for Glide's ModelLoader. */
package model;

import options.DecodeOptions;

public interface ModelLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, DecodeOptions options);
}
