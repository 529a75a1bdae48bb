/*
 * Carries one public url string, read and written directly without accessors.
 */
package com.sytenia.bean;

import com.sytenia.base.BaseBean;

public class UploadBean extends BaseBean {

    public String url;
}
