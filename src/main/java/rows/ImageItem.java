/*
 * A mutable pair: a picture URL and whether that picture is the chosen one.
 */
package rows;

/**
 * One picture of a generation in the viewer's thumbnail list.
 */
public final class ImageItem {
    public String url;
    public boolean selected;
}
