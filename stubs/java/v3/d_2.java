/** Stand-in for the transport runtime's event-decorating backend. */
package v3;

import x3.h_2;

public class d_2 implements y3.h_2 {
    public h_2 a(h_2 event) {
        return event;
    }
}
