package com.sytenia.http;

import static org.junit.Assert.assertEquals;

import com.sytenia.base.BaseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/** The one success/failure rule every request of the app goes through. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /** Overrides only onSuccess and onError(String), as 26 of the app's callers do. */
    static class Recorder extends BaseObserver<BaseBean> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(BaseBean bean) {
            calls.add("success:" + bean.getMsg());
        }

        @Override
        public void onError(String msg) {
            calls.add("error:" + msg);
        }
    }

    private static BaseBean bean(int errorCode, String msg) {
        BaseBean bean = new BaseBean();
        bean.setErrorCode(errorCode);
        bean.msg = msg;
        return bean;
    }

    @Test
    public void errorCodeZeroIsSuccessAnyOtherCodeEndsInOnErrorWithTheServerMessage() {
        Recorder ok = new Recorder();
        Flowable.just(bean(0, "done")).subscribe(ok);
        assertEquals("[success:done]", ok.calls.toString());

        Recorder failed = new Recorder();
        Flowable.just(bean(5003, "验证码错误")).subscribe(failed);
        assertEquals("[error:验证码错误]", failed.calls.toString());
    }

    @Test
    public void transportErrorEndsInOnErrorWithAReadableMessage() {
        Recorder recorder = new Recorder();
        Flowable.<BaseBean>error(new ConnectException("refused")).subscribe(recorder);
        assertEquals("[error:网络连接失败，请检查网络]", recorder.calls.toString());
    }

    @Test
    public void onFailOverrideTakesTheFailureInsteadOfOnError() {
        final BaseBean[] failed = new BaseBean[1];
        Recorder recorder = new Recorder() {
            @Override
            public void onFail(BaseBean bean) {
                failed[0] = bean;
            }
        };
        Flowable.just(bean(50101, "余额不足")).subscribe(recorder);
        assertEquals(50101, failed[0].getErrorCode());
        assertEquals("[]", recorder.calls.toString());
    }
}
