/** Stand-in for a record source (type only). */
package app.data;

public class RecordSource {
}
