package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 美团团购二级分类 (meituanDealSearch_meituanDealListLevel2CategoryInit)
 */
public class MeituanDealSearchMeituanDealListLevel2CategoryInitBean extends BaseBean {

    private List<Level2Catetories> level2Catetories;

    public List<Level2Catetories> getLevel2Catetories() {
        return level2Catetories;
    }

    public static class Level2Catetories implements Serializable {

        private String code;
        private String categoryName;
        private boolean selector;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
