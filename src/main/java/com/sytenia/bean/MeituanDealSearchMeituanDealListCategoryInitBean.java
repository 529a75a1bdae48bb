package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 美团团购一级分类与商圈 (meituanDealSearch_meituanDealListCategoryInit)
 */
public class MeituanDealSearchMeituanDealListCategoryInitBean extends BaseBean {

    private List<Level1Categories> level1Categories;
    private List<Areas> areas;

    public List<Level1Categories> getLevel1Categories() {
        return level1Categories;
    }

    public List<Areas> getAreas() {
        return areas;
    }

    public static class Level1Categories implements Serializable {

        private String code;
        private String categoryName;
        private boolean selector;

        public String getCode() {
            return code;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class Areas implements Serializable {

        private String code;
        private String name;
        private List<FrontstageMeituanfenxiaoRegions> frontstageMeituanfenxiaoRegions;
        private boolean selector;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<FrontstageMeituanfenxiaoRegions> getFrontstageMeituanfenxiaoRegions() {
            return frontstageMeituanfenxiaoRegions;
        }

        public void setFrontstageMeituanfenxiaoRegions(List<FrontstageMeituanfenxiaoRegions> frontstageMeituanfenxiaoRegions) {
            this.frontstageMeituanfenxiaoRegions = frontstageMeituanfenxiaoRegions;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class FrontstageMeituanfenxiaoRegions implements Serializable {

        private String code;
        private String name;
        private boolean selector;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
