/*
 * Style data whose resource, title and value are fixed; selected is the only field that may change
 * after construction.
 */
package rows;

/**
 * One style on the creation screen: its picture, its title and the text appended to the prompt.
 */
public final class StyleItem {
    public final int imageRes;
    public final String title;
    public final String value;
    public boolean selected;

    public StyleItem(int imageRes, String title, String value) {
        this.imageRes = imageRes;
        this.title = title;
        this.value = value;
    }
}
