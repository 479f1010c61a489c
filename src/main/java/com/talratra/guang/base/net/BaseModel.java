package com.talratra.guang.base.net;

/** Base of the JSON models that the SDK's requests parse. */
public class BaseModel {
}
