package com.talratra.guang.base.net;

import java.io.Serializable;

/** Base type of the models that the SDK's server answers are parsed into. */
public class BaseModel implements Serializable {
    /** 服务端返回的 code（服务端错误时为其错误码）。 */
    private int code;
    /** 请求是否成功。 */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
