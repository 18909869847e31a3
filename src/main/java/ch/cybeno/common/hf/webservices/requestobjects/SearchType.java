package ch.cybeno.common.hf.webservices.requestobjects;

import java.io.Serializable;

/**
 * toString and equalsName use the explicit name, which equals the constant name; keep them equal
 * when renaming.
 */
public enum SearchType implements Serializable {

    /**
     * SearchType wurde von einem neuen Suchstring ausgelöst.
     */
    LocationStringSearch("LocationStringSearch"),

    /**
     * SearchType wurde durch einen Klick auf den Button 'Meinen Standort finden' ausgelöst.
     */
    CurrentLocationSearch("CurrentLocationSearch"),

    /**
     * SearchType wurde durch eine Map-Suche im Viewport ausgelöst.
     */
    ViewportSearch("ViewportSearch"),

    /**
     * SearchType wurde durch ein Suchabo mit Standard Filtereinstellungen im definierten Viewport ausgelöst (nicht editierbar).
     */
    SearchSubscriptionViewportSearch("SearchSubscriptionViewportSearch"),

    /**
     * SearchType wurde durch ein Suchabo mit Standard Filtereinstellungen auf einer definierten Ortschaft ausgelöst (editierbar).
     */
    SearchSubscriptionLocationStringSearch("SearchSubscriptionLocationStringSearch");

    // private member for enum
    private final String name;

    SearchType(String s) {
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
