package ch.cybeno.common.hf.webservices.requestobjects;

import java.io.Serializable;

public enum FavoriteStatus implements Serializable {

    /**
     * Gelöschter Favorit.
     */
    Deleted("Deleted"),

    /**
     * Aktiver Favorit.
     */
    Active("Active"),

    /**
     * Inaktiver Favorit, also zwar in der Liste gespeichert, aber nicht standardmässig angezeigt.
     */
    Inactive("Inactive");

    // private member for enum
    private final String name;

    FavoriteStatus(String s) {
        name = s;
    }

    /**
     * Case-sensitive comparison with the stored name; null gives false instead of throwing.
     */
    public boolean equalsName(String otherName) {
        return (otherName != null) && name.equals(otherName);
    }

    /**
     * Returns the constructor name, which here equals the constant name.
     */
    public String toString() {
        return this.name;
    }
}
