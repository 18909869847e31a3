package ch.cybeno.common.hf.webservices.requestobjects;

/**
 * Mögliche Sortierungsreihenfolgen.
 */
public enum SearchOrderKey {

    /**
     * Sortierung nach Preis.
     */
    PRICE(1),

    /**
     * Sortierung nach Fläche.
     */
    AREA(2),

    /**
     * Sortierung nach Alter.
     */
    AGE(3),

    /**
     * Sortierung nach Verfügbarkeit.
     */
    AVAILABLE_DATE(4),

    /**
     * Sortierung nach Markwertpunkte oder Mieterpunkte.
     */
    CYBENO_POINTS(5),

    /**
     * Sortierung nach Postleitzahl.
     */
    POSTTAL_CODE(6),

    /**
     * Sortierung nach Stadt.
     */
    CITY(7),

    /**
     * Sortierung nach potentieller Kosteneinsparung.
     */
    POTENTIAL_SAVING(8),

    /**
     * Sortierung nach Datum der letzten Preisänderung
     */
    PRICE_CHANGE_DATE(10);

    private final int value;

    SearchOrderKey(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Linear search over the constants; unknown codes, such as 9, return null, so callers must
     * check.
     */
    public static SearchOrderKey fromValue(int value) {
        for (SearchOrderKey orderKey : SearchOrderKey.values()) {
            if (orderKey.value == value) {
                return orderKey;
            }
        }
        return null;
    }
}
