package com.sytenia.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城好货快报 (mall_goodsNews)
 */
public class MallGoodsNewsBean extends BaseBean {

    private String minId;
    private List<GoodsNewsList> goodsNewsList;

    public String getMinId() {
        return minId;
    }

    public List<GoodsNewsList> getGoodsNewsList() {
        return goodsNewsList;
    }

    public static class GoodsNewsList implements Serializable {

        private int platform;
        private int shopType;
        private String image;
        private String label;
        private String create_time;
        private List<GoodsNewsItemList> goodsNewsItemList;

        public int getPlatform() {
            return platform;
        }

        public int getShopType() {
            return shopType;
        }

        public String getImage() {
            return image;
        }

        public String getLabel() {
            return label;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<GoodsNewsItemList> getGoodsNewsItemList() {
            return goodsNewsItemList;
        }
    }

    public static class GoodsNewsItemList implements Serializable, MultiItemEntity {

        private int contentType;
        private String content;

        public int getContentType() {
            return contentType;
        }

        public String getContent() {
            return content;
        }

        /**
         * Row type for the multi-type list adapter: the contentType.
         */
        @Override
        public int getItemType() {
            return contentType;
        }
    }
}
