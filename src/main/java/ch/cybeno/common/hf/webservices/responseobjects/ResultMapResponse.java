/*
 * A map search result: the map info, a count of unmapped results, and lists of clusters and
 * markers. All are public nullable fields with getters and setters, and nothing here decides which
 * lists are filled.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import java.util.List;

public class ResultMapResponse extends ResultResponseBase {

    public MapInfo MapInfo;

    public MapInfo getMapInfo() {
        return MapInfo;
    }

    public void setMapInfo(MapInfo mapInfo) {
        this.MapInfo = mapInfo;
    }

    public Integer NumberOfUnmappedResults;

    public Integer getNumberOfUnmappedResults() {
        return NumberOfUnmappedResults;
    }

    public void setNumberOfUnmappedResults(Integer numberOfUnmappedResults) {
        this.NumberOfUnmappedResults = numberOfUnmappedResults;
    }

    public List<Cluster> ClusterOverview;

    public List<Cluster> getClusterOverview() {
        return ClusterOverview;
    }

    public void setClusterOverview(List<Cluster> clusterOverview) {
        this.ClusterOverview = clusterOverview;
    }

    public List<Marker> Markers;
    public List<Marker> getMarkers() {
        return Markers;
    }

    public void setMarkers(List<Marker> markers) {
        this.Markers = markers;
    }
}
