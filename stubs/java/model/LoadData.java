/** Stand-in for Glide's ModelLoader.LoadData. */
package model;

public class LoadData {
    public LoadData(Object sourceKey, Object fetcher) {
    }
}
