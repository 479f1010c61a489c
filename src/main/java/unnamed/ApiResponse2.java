/*
 * Immutable request result that can only be built through its two factories; a null model marks
 * failure.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 接口请求的结果：成功时带解析出的模型，失败时模型为空。
 *
 * @param <T> 模型类型
 */
public final class ApiResponse2<T> {

    @Nullable
    private final T model;

    private ApiResponse2(@Nullable T model) {
        this.model = model;
    }

    /** 带模型的结果。 */
    public static <T> ApiResponse2<T> ofModel(T model) {
        // ofModel(null) cannot be told apart from error(), since both hold null.
        return new ApiResponse2<>(model);
    }

    /** 请求或解析失败的结果。 */
    public static <T> ApiResponse2<T> error() {
        return new ApiResponse2<>(null);
    }

    @Nullable
    public T getModel() {
        return model;
    }
}
