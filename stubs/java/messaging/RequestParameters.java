package messaging;

/** Stand-in for UMP's ConsentRequestParameters and its builder. */
public class RequestParameters {
    public boolean underAgeOfConsent;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
    }
}
