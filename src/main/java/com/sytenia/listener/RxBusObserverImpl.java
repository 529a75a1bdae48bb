package com.sytenia.listener;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for RxBus events: each event goes to success(). An error is only logged, and it ends
 * the subscription as Rx errors do.
 */
public abstract class RxBusObserverImpl<T> implements Observer<T> {

    private static final String TAG = "RxBusObserverImpl";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e);
    }

    @Override
    public void onComplete() {

    }

    protected abstract void success(T t);
}
