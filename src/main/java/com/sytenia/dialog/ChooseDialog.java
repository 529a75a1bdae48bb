package com.sytenia.dialog;

import com.sytenia.bean.CustomerBehaviorInitCustomerPersonaBean;

/**
 * Holds the item type of the persona choice list (ChooseAdapter). Only the nested bean is used.
 */
public class ChooseDialog {

    /**
     * Pairs a persona with the selection flag the list colours by.
     */
    public static class ChooseBean {
        private CustomerBehaviorInitCustomerPersonaBean.CustomerPersona customerPersona;
        private boolean sel;

        public ChooseBean(CustomerBehaviorInitCustomerPersonaBean.CustomerPersona customerPersona, boolean sel) {
            this.customerPersona = customerPersona;
            this.sel = sel;
        }

        public CustomerBehaviorInitCustomerPersonaBean.CustomerPersona getCustomerPersona() {
            return customerPersona;
        }

        public boolean isSel() {
            return sel;
        }

        public void setSel(boolean sel) {
            this.sel = sel;
        }
    }
}
