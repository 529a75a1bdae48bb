/*
 * Implements every method of OssUtil.OSSUploadHelperCallback with an empty body, so an instance
 * ignores all upload events and a subclass can override only the ones it needs.
 */
package com.sytenia.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.List;
import java.util.Map;

public class OSSCallback implements OssUtil.OSSUploadHelperCallback {
@Override
public void onSuccess(List<String> photoUrlList) {

        }

@Override
public void onFailure(ClientException clientExcepion, ServiceException serviceException) {

        }

@Override
public void onProgres(int iProgress) {

        }

@Override
public void onSuccess(Map<String, String> photoNoNameUrlList) {

        }

@Override
public void onSuccessben(List<OssUtil.OssAddBean> ossAddBeanList) {

        }
        }
