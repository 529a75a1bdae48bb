/*
 * Carries one relation id string through a plain getter and setter; it stays null until set.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class CustomerBindTaobaoRelationIdBean extends BaseBean {

    private String relationId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
}
