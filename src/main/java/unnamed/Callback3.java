package unnamed;

/**
 * 表示只有一个参数的回调接口。
 *
 * @param <T>  回调方法要接受的参数对应的类型。
 */
public interface Callback3<T> {

    /**
     * 使用给出的参数执行此回调动作。
     *
     * @param value  操作的参数。
     */
    void call(T value);

}
