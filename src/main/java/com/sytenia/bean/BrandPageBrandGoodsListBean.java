/*
 * Holds the brand goods list for a brand page, reusing BrandPageInitBean.SearchGoodsListBean as
 * the element type, and only stores and returns it.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class BrandPageBrandGoodsListBean extends BaseBean {

    private List<BrandPageInitBean.SearchGoodsListBean> brandGoodsList;

    public List<BrandPageInitBean.SearchGoodsListBean> getBrandGoodsList() {
        return brandGoodsList;
    }

    public void setBrandGoodsList(List<BrandPageInitBean.SearchGoodsListBean> brandGoodsList) {
        this.brandGoodsList = brandGoodsList;
    }

}
