/*
 * Floor filter for searches; each constant carries a fixed integer code from 0 to 2, and All is 0.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

//
// FloorSearchType: int
//
public enum FloorSearchType implements Serializable {
    All(0),
    GroundFloorOrBelow(1),
    FirstFloorOrAboveOrUnknown(2);

    FloorSearchType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    private final int value;
}
