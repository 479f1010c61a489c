package unnamed;

/**
 * 接受一个值、可能抛出受检异常的消费者
 *
 * @param <T> 接受的值的类型
 * @param <E> 可能抛出的异常类型
 */
public interface ThrowingConsumer<T, E extends Throwable> {
    void accept(T t) throws E;
}
