package unnamed;

import androidx.annotation.NonNull;

/**
 * 防沉迷检测结果监听接口
 */
public interface AddictionListener {

    /**
     * 成功回调
     *
     * @param result 结果数据，不可传入null
     */
    void onSuccess(@NonNull RenderListener result);
    /**
     * 失败回调
     *
     * @param error 错误信息，不可传入null
     */
    void onFailure(@NonNull RenderListener error);
}
