package com.sytenia.http;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.sytenia.base.BaseBean;

import io.reactivex.FlowableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * Subscriber for the Flowables of HttpAction. A response with errorCode 0 goes to onSuccess, any
 * other code to onFail; a transport or parse error goes to onErrorMsg. By default onFail and
 * onErrorMsg both end in onError(String), so a caller may override only onSuccess and
 * onError(String).
 */
public abstract class BaseObserver<T extends BaseBean> implements FlowableSubscriber<T> {

    private static final String TAG = "BaseObserver";

    /**
     * Asks for every item at once. Subclasses that keep the Subscription (to cancel it later) must
     * call super.
     */
    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        if (t.getErrorCode() == 0) {
            onSuccess(t);
        } else {
            onFail(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onErrorMsg(e);
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功（errorCode == 0）
     */
    public abstract void onSuccess(T t);

    /**
     * 业务失败（errorCode != 0）。默认把服务端的 msg 交给 onError(String)。
     */
    public void onFail(T t) {
        onError(t.getMsg());
    }

    /**
     * 网络或解析错误。默认把可读的提示交给 onError(String)。
     */
    public void onErrorMsg(Throwable e) {
        Log.e(TAG, "onErrorMsg: " + e);
        onError(getErrorMessage(e));
    }

    /**
     * Where onFail and onErrorMsg end by default. Does nothing unless overridden.
     */
    public void onError(String msg) {

    }

    private String getErrorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常（" + ((HttpException) e).code() + "）";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
