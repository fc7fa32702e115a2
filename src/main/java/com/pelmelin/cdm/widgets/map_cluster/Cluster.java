/*
 * Holds a cluster's fixed centre, the items added to it and the marker set for it. getClusterItems
 * returns the live list, not a copy, and the count is that list's size.
 */
package com.pelmelin.cdm.widgets.map_cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * The items grouped around one centre, and the marker that shows them.
 */
public class Cluster {

    private final LatLng centerLatLng;
    private final List<ClusterItem> clusterItems = new ArrayList<>();
    /**
     * The marker is only stored. It stays null until setMarker is called.
     */
    private Marker marker;

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void addClusterItem(ClusterItem item) {
        clusterItems.add(item);
    }

    public int getClusterCount() {
        return clusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
