package errors;

/** Stand-in for UMP's FormError. */
public class ConsentError {
}
