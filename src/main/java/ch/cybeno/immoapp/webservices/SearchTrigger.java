/*
 * Five ways a search can start, from button clicks to map changes and sort-order changes.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public enum SearchTrigger implements Serializable {
    SearchButtonClick,
    MapChange,
    SearchSubscriptionButtonClick,
    SortOrderChange,
    SearchHistoryButtonClick
}
