package com.sytenia.bean;

import com.sytenia.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户画像选项 (customerBehavior_initCustomerPersona)
 */
public class CustomerBehaviorInitCustomerPersonaBean extends BaseBean {

    private List<CustomerPersona> customerPersona;

    public List<CustomerPersona> getCustomerPersona() {
        return customerPersona;
    }

    public static class CustomerPersona implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }
}
