/*
 * Defines a loader that produces data of type T and reports the outcome through a DataCallback. It
 * also offers cleanup, cancellation, and queries for the data's class and source.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface DataFetcher<T> {
    
    
    interface DataCallback<T> {
        /**
         * 在数据可用时调用。
         *
         * @param data 加载的数据，可能为 {@code null}。
         */
        void onDataReady(@Nullable T data);

        /**
         * 在加载因异常而失败时调用。
         *
         * @param e 与加载失败相关的 {@link Exception}。
         */
        void onLoadFailed(@NonNull Exception e);
    }
    
    
    /**
     * Delivers the result by calling onDataReady or onLoadFailed on the given callback, using the
     * given Glide priority.
     */
    void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

    /**
     * 清理资源。
     */
    void cleanup();

    /**
     * Attempts to cancel the load.
     */
    void cancel();

    ///获取此获取程序返回的数据的类 
    @NonNull
    Class<T> getDataClass();

    @NonNull
    DataSource getDataSource();
}
