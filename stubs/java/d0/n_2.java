package d0;

/** Stand-in for AndroidX core's font style extractor. */
public interface n_2 {
    int n(Object font);

    boolean p(Object font);
}
