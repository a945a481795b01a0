package messagingimpl;

/** Stand-in for UMP's ConsentInformation provider: one ConsentInfo for the app. */
public class InformationProvider {
    private final ConsentInfo info = new ConsentInfo();

    public ConsentInfo get() {
        return info;
    }
}
