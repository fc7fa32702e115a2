/*
 * An immutable ClusterItem. The position, id and title passed to the constructor are kept in final
 * fields and returned unchanged by the three getters.
 */
package com.pelmelin.cdm.widgets.map_cluster;

import com.amap.api.maps.model.LatLng;

/**
 * A station on the map: its position, id and name.
 */
public class RegionItem implements ClusterItem {

    private final LatLng position;
    private final String id;
    private final String title;

    public RegionItem(LatLng position, String id, String title) {
        this.position = position;
        this.id = id;
        this.title = title;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
