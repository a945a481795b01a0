package c5;

/** Stand-in for Play services' Api client. */
public interface i_2 {
}
