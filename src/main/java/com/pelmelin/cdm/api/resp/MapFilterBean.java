package com.pelmelin.cdm.api.resp;

import java.util.List;
import java.util.Objects;

/**
 * A group of map filters (type and name) with its options. Two groups with the same type and name
 * are equal, so a group rebuilt from saved options is found only once.
 */
public class MapFilterBean {

    private int type;
    private String name;
    private List<MapFliterListBean> mapFliterList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MapFliterListBean> getMapFliterList() {
        return mapFliterList;
    }

    public void setMapFliterList(List<MapFliterListBean> mapFliterList) {
        this.mapFliterList = mapFliterList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapFilterBean)) return false;
        MapFilterBean that = (MapFilterBean) o;
        return type == that.type && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }

    /**
     * One option; _type and _typeName copy its group's, so saved options can be regrouped.
     */
    public static class MapFliterListBean {

        private String name;
        private int _type;
        private String _typeName;
        private boolean select;

        public String getName() {
            return name;
        }

        public int get_type() {
            return _type;
        }

        public void set_type(int _type) {
            this._type = _type;
        }

        public String get_typeName() {
            return _typeName;
        }

        public void set_typeName(String _typeName) {
            this._typeName = _typeName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
