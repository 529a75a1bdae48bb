package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 收益订单类型列表 (order_commissionOrderTypeList)
 */
public class OrderCommissionOrderTypeListBean extends BaseBean {

    private List<CommissionOrderTypes> commissionOrderTypes;
    private List<ECommerceOrderTypes> eCommerceOrderTypes;
    private List<LifeServiceOrderTypes> lifeServiceOrderTypes;

    public List<CommissionOrderTypes> getCommissionOrderTypes() {
        return commissionOrderTypes;
    }

    public List<ECommerceOrderTypes> geteCommerceOrderTypes() {
        return eCommerceOrderTypes;
    }

    public List<LifeServiceOrderTypes> getLifeServiceOrderTypes() {
        return lifeServiceOrderTypes;
    }

    public static class CommissionOrderTypes implements Serializable {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ECommerceOrderTypes implements Serializable {

        private String id;
        private String name;
        private boolean selector;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    public static class LifeServiceOrderTypes implements Serializable {

        private String id;
        private String name;
        private boolean selector;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
