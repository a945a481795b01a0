package n2;

/** Stand-in for a pooled Glide builder. */
public class b_2 {
}
