package ch.cybeno.common.hf.webservices.requestobjects;

/**
 * Unlike AdStatus there is no SerializedName, so value() is the only numeric form: Local 0,
 * MyCybeno 1.
 */
public enum FavoriteListSynchronizationType {

    /**
     * Synchronisierung der Daten lokal auf dem Smartphone.
     * Daten werden daher nicht auf MyCybeno synchronisiert.
     */
    Local(0),

    /**
     * Synchronisierung mit MyCybeno.
     */
    MyCybeno(1);

    private final int value;

    FavoriteListSynchronizationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
