/*
 * A map marker: one coordinate and the list of ads placed at it, each a public field with a getter
 * and setter; nothing stops the list being null or empty.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.framework.webservices.models.LatLongCoordinate;

import java.util.List;

public class Marker {

    public LatLongCoordinate GeoCoordinates;
    public LatLongCoordinate getGeoCoordinates() {
        return GeoCoordinates;
    }
    public void setGeoCoordinates(LatLongCoordinate geoCoordinates) {
        GeoCoordinates = geoCoordinates;
    }

    public List<AdBase> Ads;

    public List<AdBase> getAds() {
        return Ads;
    }

    public void setAds(List<AdBase> ads) {
        Ads = ads;
    }
}
