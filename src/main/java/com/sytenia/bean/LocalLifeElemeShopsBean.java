package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 饿了么店铺搜索 (localLife_elemeShops)
 */
public class LocalLifeElemeShopsBean extends BaseBean {

    private String pageResultKey;
    private List<Shops> shops;

    public String getPageResultKey() {
        return pageResultKey;
    }

    public List<Shops> getShops() {
        return shops;
    }

    public static class Shops implements Serializable {

        private String name;
        private String image;
        private String url;
        private double commissionRate;
        private Double volume;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public double getCommissionRate() {
            return commissionRate;
        }

        public Double getVolume() {
            return volume;
        }
    }
}
