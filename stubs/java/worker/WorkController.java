package worker;

/** Stand-in for a work controller. */
public class WorkController {
    public Object executor;
}
