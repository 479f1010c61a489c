package unnamed;

// 结果回调接口
public interface ResultCallback2<T> {
    // 返回结果时回调
    void onResult(T result);

}
