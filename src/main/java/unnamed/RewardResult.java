/*
 * Reads reward fields from a Bundle under fixed keys. The Bundle's defaults apply for absent keys:
 * a missing string reads as null and a missing int reads as 0.
 */
package unnamed;

import android.os.Bundle;

/**
 * 激励视频发奖回调附带的奖励信息：奖励名称、类型、交易号，以及未发奖时的错误码与原因
 */
public class RewardResult {
    private final Bundle extraInfo;

    public RewardResult(Bundle extraInfo) {
        // A null bundle becomes an empty one, so every getter still works. With it, the name,
        // transaction id and message read null, and the type and code read 0.
        this.extraInfo = extraInfo != null ? extraInfo : new Bundle();
    }

    public String getRewardName() {
        return extraInfo.getString(StringDecoder.decode(""));
    }

    public int getRewardType() {
        return extraInfo.getInt(StringDecoder.decode(""));
    }

    public String getTransactionId() {
        return extraInfo.getString(StringDecoder.decode(""));
    }

    public int getCode() {
        return extraInfo.getInt(StringDecoder.decode(""));
    }

    public String getMessage() {
        return extraInfo.getString(StringDecoder.decode(""));
    }
}
