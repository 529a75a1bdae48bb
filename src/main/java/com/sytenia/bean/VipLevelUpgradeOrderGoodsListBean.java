package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员卡商品列表 (vipLevelUpgradeOrder_goodsList)
 */
public class VipLevelUpgradeOrderGoodsListBean extends BaseBean {

    private String displayName;
    private String tel;
    private List<VipLevelUpgradeGoods> vipLevelUpgradeGoods;

    public String getDisplayName() {
        return displayName;
    }

    public String getTel() {
        return tel;
    }

    public List<VipLevelUpgradeGoods> getVipLevelUpgradeGoods() {
        return vipLevelUpgradeGoods;
    }

    public static class VipLevelUpgradeGoods implements Serializable {

        private String id;
        private int vipLevelId;
        private String restDays;
        private Double actualPrice;
        private boolean selector;

        public String getId() {
            return id;
        }

        public int getVipLevelId() {
            return vipLevelId;
        }

        public String getRestDays() {
            return restDays;
        }

        public Double getActualPrice() {
            return actualPrice;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
