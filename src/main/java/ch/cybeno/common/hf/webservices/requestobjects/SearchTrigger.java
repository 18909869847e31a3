package ch.cybeno.common.hf.webservices.requestobjects;

import java.io.Serializable;

/**
 * toString and equalsName use the explicit name, which equals the constant name; keep them equal
 * when renaming.
 */
public enum SearchTrigger implements Serializable {

    /**
     * SearchTrigger wurde durch Suche im Hauptscreen ausgelöst (keine definierte Quelle).
     */
    SearchButtonClick("SearchButtonClick"),

    /**
     * SearchTrigger wurde durch Verschieben der Karte ausgelöst.
     */
    MapChange("MapChange"),

    /**
     * SearchTrigger wurde durch Auswahl eines Suchabos im Suchabo-Dialog ausgelöst.
     */
    SearchSubscriptionButtonClick("SearchSubscriptionButtonClick"),

    /**
     * SearchTrigger wurde durch Auswahl eines Suchabos in der Suchaboliste ausgelöst.
     */
    SearchSubscriptionListClick("SearchSubscriptionListClick"),

    /**
     * SearchTrigger wurde durch Ändern der Sortierreihenfolge ausgelöst.
     */
    SortOrderChange("SortOrderChange"),

    /**
     * SearchTrigger wurde durch Auswahl einer letzten Suche aus der Suchhistorie ausgelöst.
     */
    SearchHistoryButtonClick("SearchHistoryButtonClick");

    // private member for enum
    private final String name;

    SearchTrigger(String s) {
        name = s;
    }

    /**
     * Case-sensitive; null gives false instead of throwing.
     */
    public boolean equalsName(String otherName) {
        return (otherName == null) ? false : name.equals(otherName);
    }

    public String toString() {
        return this.name;
    }
}
