/*
 * Models a city hierarchy. The outer bean holds a top-level list of NodeCityListBean nodes, and
 * each node can hold its own nodeCityList of children of the same type, so the data forms a tree
 * of any depth. Each node also carries its own code, its parent's code, a level and a leaf value
 * as ints, and paging and ordering fields. Every accessor reads or writes one field as it is, and
 * nothing keeps parent and child codes consistent.
 */
package com.soltatro.framework.network.bean.base;

import java.util.List;

public class CitySelectBean {
    /**
     * This is the top level of the tree and stays null until it is set, so callers must guard
     * before iterating.
     */
    private List<NodeCityListBean> list;

    public List<NodeCityListBean> getList() {
        return list;
    }

    public void setList(List<NodeCityListBean> list) {
        this.list = list;
    }

    /**
     * The class is static nested, so nodes can be created without an outer CitySelectBean and
     * placed as children of one another.
     */
    public static class NodeCityListBean {
        private String cityCode;
        private int cityId;
        private String cityName;
        /**
         * The value is stored as given; this class never checks it against the enclosing node's
         * cityCode.
         */
        private String cityParentCode;
        private String initials;
        private int isAppUsing;
        private int isDelete;
        /**
         * leaf and level are plain ints that default to 0 when never set, so 0 cannot be told
         * apart from absent.
         */
        private int leaf;
        private int level;
        private String mark;
        /**
         * Holds the children of this node, of the same type. A node holds no child list unless one
         * was set, so a recursive walk must stop on a null or empty list.
         */
        private List<NodeCityListBean> nodeCityList;
        private String orderBy;
        /**
         * Each node carries its own paging values, defaulting to 0 when never set.
         */
        private int pageNum;
        private int pageSize;

        public String getCityCode() {
            return this.cityCode;
        }

        public int getCityId() {
            return this.cityId;
        }

        public String getCityName() {
            return this.cityName;
        }

        public String getCityParentCode() {
            return this.cityParentCode;
        }

        public String getInitials() {
            return this.initials;
        }

        public int getIsAppUsing() {
            return this.isAppUsing;
        }

        public int getIsDelete() {
            return this.isDelete;
        }

        public int getLeaf() {
            return this.leaf;
        }

        public int getLevel() {
            return this.level;
        }

        public String getMark() {
            return this.mark;
        }

        public List<NodeCityListBean> getNodeCityList() {
            return this.nodeCityList;
        }

        public String getOrderBy() {
            return this.orderBy;
        }

        public int getPageNum() {
            return this.pageNum;
        }

        public int getPageSize() {
            return this.pageSize;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityParentCode(String cityParentCode) {
            this.cityParentCode = cityParentCode;
        }

        public void setInitials(String initials) {
            this.initials = initials;
        }

        public void setIsAppUsing(int isAppUsing) {
            this.isAppUsing = isAppUsing;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLeaf(int leaf) {
            this.leaf = leaf;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setNodeCityList(List<NodeCityListBean> nodeCityList) {
            this.nodeCityList = nodeCityList;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
