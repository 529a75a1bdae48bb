/*
 * Holds the brand-page search result list with the same element type as the brand goods list, so
 * one item type serves both lists.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

/**
 *品牌页-搜索商品列表
 */
public class BrandPageSearchGoodsListBean extends BaseBean {

    private List<BrandPageInitBean.SearchGoodsListBean> searchGoodsList;

    public List<BrandPageInitBean.SearchGoodsListBean> getSearchGoodsList() {
        return searchGoodsList;
    }

    public void setSearchGoodsList(List<BrandPageInitBean.SearchGoodsListBean> searchGoodsList) {
        this.searchGoodsList = searchGoodsList;
    }


}
