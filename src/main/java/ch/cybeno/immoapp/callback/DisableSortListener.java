/*
 * Declares a single callback, disableSort, that carries the isProjekt flag.
 */
package ch.cybeno.immoapp.callback;

public interface DisableSortListener {
    void disableSort(boolean isProjekt);
}
