// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): the answer to a bid win or loss notice.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String msg, HashMap<String, Object> remoteParams);
}
