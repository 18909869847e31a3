/*
 * Source-site kind of a listing; each constant has a fixed integer code, from 0 for Undefined to
 * 3, which value() returns.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

//
// SiteSourceEnum: int
//
public enum SiteSourceEnum implements Serializable {
    Undefined(0),
    Default(1),
    StuffleCybeno(2),
    StuffleImmostreet(3);

    SiteSourceEnum(int value) {
        this.value = value;
    }
    public int value() {
        return value;
    }

    private final int value;
}
