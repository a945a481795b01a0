/** Stand-in for a crash report's binary image entry. */
package report;

public class MemoryImage {
    public MemoryImage(Long baseAddress, Long size, String name, String uuid) {
    }
}
