package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城分类 (mall_categories)
 */
public class MallCategoriesBean extends BaseBean {

    private List<CategoriesDTO> categories;
    private int hideSort;
    private int hideCategories;

    public List<CategoriesDTO> getCategories() {
        return categories;
    }

    public int getHideSort() {
        return hideSort;
    }

    public int getHideCategories() {
        return hideCategories;
    }

    public static class CategoriesDTO implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
