package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索页初始化 (goods_searchInit)
 */
public class GoodsSearchInitBean extends BaseBean {

    private List<String> hotSearchs;
    private List<String> searchHistories;
    private List<BannersDTO> banners;

    public List<String> getHotSearchs() {
        return hotSearchs;
    }

    public List<String> getSearchHistories() {
        return searchHistories;
    }

    public List<BannersDTO> getBanners() {
        return banners;
    }

    public static class BannersDTO implements Serializable {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
