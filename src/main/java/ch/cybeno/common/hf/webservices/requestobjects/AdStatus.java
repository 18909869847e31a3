/*
 * Ad status codes. Gson writes and reads each constant as its SerializedName string "0", "1" or
 * "2", which matches getValue().
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import com.google.gson.annotations.SerializedName;

public enum AdStatus {

    @SerializedName("0")
    Active(0),
    @SerializedName("1")
    Inactive(1),
    @SerializedName("2")
    Blacklisted(2);

    private final int value;

    AdStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
