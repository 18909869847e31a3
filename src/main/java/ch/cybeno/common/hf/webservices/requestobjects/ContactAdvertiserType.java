/*
 * Contact form variants. Gson maps each constant to its SerializedName string "0", "1" or "2", and
 * getValue() returns the same number as an int.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import com.google.gson.annotations.SerializedName;

public enum ContactAdvertiserType {

    @SerializedName("0")
    Normal(0),
    @SerializedName("1")
    Short(1),
    @SerializedName("2")
    Long(2);

    private final int value;

    ContactAdvertiserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
