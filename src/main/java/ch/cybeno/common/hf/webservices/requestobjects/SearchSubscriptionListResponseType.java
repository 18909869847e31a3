/*
 * Chooses the standard (0) or compact (1) form of a search subscription list reply. value()
 * returns the numeric code.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

public enum SearchSubscriptionListResponseType {

    /**
     * Standardausgabe für Suchabos.
     */
    Standard(0),

    /**
     * Kompakte Ausgabe für Suchabos.
     */
    Compact(1);

    private final int value;

    SearchSubscriptionListResponseType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
