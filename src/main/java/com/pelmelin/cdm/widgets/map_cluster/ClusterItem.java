package com.pelmelin.cdm.widgets.map_cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A point that the cluster overlay can group with its neighbours.
 */
public interface ClusterItem {

    LatLng getPosition();

    String getId();

    String getTitle();
}
