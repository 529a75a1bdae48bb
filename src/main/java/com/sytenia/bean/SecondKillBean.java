package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页美团秒杀 (meituan_meituanSecondKill_frontPage_initSecondKill)
 */
public class SecondKillBean extends BaseBean {

    private String dealsEndTime;
    private List<Deals> deals;

    public String getDealsEndTime() {
        return dealsEndTime;
    }

    public List<Deals> getDeals() {
        return deals;
    }

    public static class Deals implements Serializable {

        private String title;
        private String imgUrl;
        private double finalPrice;
        private double marketPrice;

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }
    }
}
