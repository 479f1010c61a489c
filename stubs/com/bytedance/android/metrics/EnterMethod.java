// Stand-in for ByteDance's metrics types (com.bytedance.android.metrics): the EnterMethod a metrics event holds; no value is used.
package com.bytedance.android.metrics;

public enum EnterMethod {
}
