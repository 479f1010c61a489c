package com.talratra.guang.base.beans.ali;

public interface IAliPayCallBack {
    void paySuccess();

    void payFail(int type, String errorInfo);
}
