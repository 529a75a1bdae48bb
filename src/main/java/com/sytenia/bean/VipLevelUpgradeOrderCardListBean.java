/*
 * Holds a list of card entries along with three int counts; the entries are instances of the
 * non-static inner class VipLevelUpgradeCards, which has only getters and setters. The counts are
 * stored independently of the list: nothing derives total, notUsedCount or usedCount from its size
 * or from each entry's alreadyUsed value, so they can disagree with it.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class VipLevelUpgradeOrderCardListBean extends BaseBean {
    public List<VipLevelUpgradeCards> getVipLevelUpgradeCards() {
        return vipLevelUpgradeCards;
    }

    public void setVipLevelUpgradeCards(List<VipLevelUpgradeCards> vipLevelUpgradeCards) {
        this.vipLevelUpgradeCards = vipLevelUpgradeCards;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNotUsedCount() {
        return notUsedCount;
    }

    public void setNotUsedCount(int notUsedCount) {
        this.notUsedCount = notUsedCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    private List<VipLevelUpgradeCards> vipLevelUpgradeCards;
    /**
     * Primitive ints default to 0, so an unset count is indistinguishable from a real count of
     * zero.
     */
    private int total;
    private int notUsedCount;
    private int usedCount;
    public class VipLevelUpgradeCards{
        private String id;
        private String cardNo;
        private String vipLevelId;
        /**
         * Integer, null when unset; a test such as alreadyUsed == 1 unboxes it and throws a
         * NullPointerException when it is null.
         */
        private Integer alreadyUsed;

        public Integer getAlreadyUsed() {
            return alreadyUsed;
        }

        public void setAlreadyUsed(Integer alreadyUsed) {
            this.alreadyUsed = alreadyUsed;
        }

        private String addTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getVipLevelId() {
            return vipLevelId;
        }

        public void setVipLevelId(String vipLevelId) {
            this.vipLevelId = vipLevelId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }
    }
}
