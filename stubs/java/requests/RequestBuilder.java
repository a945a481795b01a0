/** Stand-in for AdMob's AdRequest.Builder. */
package requests;

public class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
