/*
 * Describes a map result: a layer type kept as a nullable raw integer, plus the lower-left and
 * upper-right corners of the area, each as a public field with a getter and setter.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.models.LatLongCoordinate;

public class MapInfo {

    public Integer MapLayerType;
    public Integer getMapLayerType() {
        return MapLayerType;
    }

    public void setMapLayerType(Integer mapLayerType) {
        MapLayerType = mapLayerType;
    }

    public LatLongCoordinate LowerLeft;

    public LatLongCoordinate getLowerLeft() {
        return LowerLeft;
    }

    public void setLowerLeft(LatLongCoordinate lowerLeft) {
        this.LowerLeft = lowerLeft;
    }

    public LatLongCoordinate UpperRight;

    public LatLongCoordinate getUpperRight() {
        return UpperRight;
    }

    public void setUpperRight(LatLongCoordinate upperRight) {
        this.UpperRight = upperRight;
    }
}
