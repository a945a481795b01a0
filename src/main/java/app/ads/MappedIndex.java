/*
 * One method that maps an int index to another int.
 */
package app.ads;

public interface MappedIndex {
    int mapIndex(int index);
}
