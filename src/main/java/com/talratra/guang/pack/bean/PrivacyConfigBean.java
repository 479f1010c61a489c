package com.talratra.guang.pack.bean;

/** One entry of the privacy texts asset: the category asked for, the category shown, and its text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
