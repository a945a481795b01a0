/** Stand-in for the transport runtime's TransportScheduleCallback. */
package u3;

public interface f_2 {
    void a(Exception error);
}
