/*
 * Holds an energy creation time as text and a list of heap entries whose element type is nested in
 * CurrencyGoldCoinsReceiveInitBean, so both beans use the same heap element type; getters return
 * the stored references unchanged.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.util.List;

public class GoldCoinsReceiveReloadGoldCoinsHeapBean extends BaseBean {

    private String energyCreateTime;
    private List<CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean> goldCoinsHeaps;

    public String getEnergyCreateTime() {
        return energyCreateTime;
    }

    public void setEnergyCreateTime(String energyCreateTime) {
        this.energyCreateTime = energyCreateTime;
    }

    public List<CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean> getGoldCoinsHeaps() {
        return goldCoinsHeaps;
    }

    public void setGoldCoinsHeaps(List<CurrencyGoldCoinsReceiveInitBean.GoldCoinsHeapsBean> goldCoinsHeaps) {
        this.goldCoinsHeaps = goldCoinsHeaps;
    }


}
