/*
 * Two map layer kinds, each bound to a fixed integer code that getValue returns.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

public enum MapLayerTypeEnum {

    ClusterOverview(0),
    Marker(1);
    private final int value;

    private MapLayerTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
