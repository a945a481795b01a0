/*
 * An immutable pair: a drawable resource id and the prompt text that goes with it.
 */
package rows;

/**
 * One sample prompt on the main screen: its picture and the prompt it opens.
 */
public final class SampleItem {
    public final int imageRes;
    public final String prompt;

    public SampleItem(int imageRes, String prompt) {
        this.imageRes = imageRes;
        this.prompt = prompt;
    }
}
