package com.talratra.guang.base.net;

import java.io.Serializable;

/** Base type of the models that the SDK's server answers are parsed into. */
public class BaseModel implements Serializable {
}
