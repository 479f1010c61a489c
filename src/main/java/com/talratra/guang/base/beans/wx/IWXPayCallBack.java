package com.talratra.guang.base.beans.wx;

public interface IWXPayCallBack {
    void paySuccess();

    void payFail(int type, String errorInfo);
}
