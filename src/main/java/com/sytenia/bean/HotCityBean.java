package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 热门城市列表 (locate_hotCities)
 */
public class HotCityBean extends BaseBean {

    private List<CitiesBean> data;

    public List<CitiesBean> getData() {
        return data;
    }

    public static class CitiesBean implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
