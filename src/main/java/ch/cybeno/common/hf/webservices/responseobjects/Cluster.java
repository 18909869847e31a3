/*
 * Data holder for a map cluster: a result count plus the lower-left and upper-right corners of its
 * area, each as a public field with a matching getter and setter.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.models.LatLongCoordinate;

public class Cluster {
    public int ResultCount;

    public int getResultCount() {
        return ResultCount;
    }

    public void setResultCount(int resultCount) {
        ResultCount = resultCount;
    }

    public LatLongCoordinate LowerLeft;

    public LatLongCoordinate getLowerLeft() {
        return LowerLeft;
    }

    public void setLowerLeft(LatLongCoordinate lowerLeft) {
        LowerLeft = lowerLeft;
    }

    public LatLongCoordinate UpperRight;

    public LatLongCoordinate getUpperRight() {
        return UpperRight;
    }

    public void setUpperRight(LatLongCoordinate upperRight) {
        UpperRight = upperRight;
    }
}
