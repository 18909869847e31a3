package ch.cybeno.common.hf.webservices.requestobjects;

/**
 * Unlike AdStatus there is no SerializedName, so value() is the only numeric form.
 */
public enum FavoriteListResponseType {

    /**
     * Normale Objekte im Favoriten.
     */
    Standard(0),

    /**
     * Kompakte Objekte im Favoriten.
     */
    Compact(1);

    private final int value;

    FavoriteListResponseType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
