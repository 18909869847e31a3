/*
 * Rent or Buy, each with a fixed integer code (10 or 20) that value() returns.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

//
// DealType: int
//
public enum DealType implements Serializable {
    Rent(10),
    Buy(20);

    DealType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    private final int value;
}
