package text;

/** Stand-in for Material's TextDrawableDelegate. */
public interface TextDelegate {
}
