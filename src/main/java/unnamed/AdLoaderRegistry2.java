package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry2 extends AdComponent {
    /**
     * 加载器标记
     */
    String LOADER_TAG = StringDecoder.decode("");

    /**
     * 添加加载器
     *
     * @param scene  广告位
     * @param loader 广告加载器
     */
    void addLoader(String scene, AdLoader loader);

    /**
     * 移除加载器
     *
     * @param scene  广告位
     * @param loader 广告加载器
     */
    void removeLoader(String scene, AdLoader loader);

    /**
     * 获取加载器列表
     *
     * @param scene   广告位
     * @param src     广告源
     * @param sceneId 场景id
     * @param loader  广告加载器
     * @param strict  是否严格查找
     * @return 广告加载器列表
     */
    AdLoader[] getLoaders(String scene, @Nullable String src, @Nullable String sceneId, @Nullable AdLoader loader, boolean strict);

    /**
     * 清空加载器
     *
     * @param scene 广告位
     */
    void clearLoaders(String scene);

    /**
     * 是否有对应的广告加载器
     *
     * @param scene      广告位
     * @param positionId 广告位
     * @return true有 false没有
     */
    boolean hasLoader(String scene, String positionId);

    /**
     * 查找加载器
     *
     * @param scene    广告位
     * @param src      广告源
     * @param sceneId  场景id
     * @param loader   广告加载器
     * @param byConfig 是否按配置查找
     * @param strict   是否严格查找
     * @return 广告加载器
     */
    AdLoader obtainLoader(String scene, @Nullable String src, @Nullable String sceneId, @Nullable AdLoader loader, boolean byConfig, boolean strict);

    /**
     * 获取广告加载器
     *
     * @param scene   广告位
     * @param src     广告源
     * @param sceneId 场景id
     * @return 广告加载器
     */
    AdLoader peekLoader(String scene, @Nullable String src, @Nullable String sceneId);

    /**
     * 获取广告加载器
     *
     * @param scene    广告位
     * @param src      广告源
     * @param sceneId  场景id
     * @param byConfig 是否按配置查找
     * @return 广告加载器
     */
    AdLoader pollLoader(String scene, @Nullable String src, @Nullable String sceneId, boolean byConfig);

    /**
     * 是否有对应的广告加载器
     *
     * @param scene   广告位
     * @param src     广告源
     * @param sceneId 场景id
     * @return true有 false没有
     */
    boolean containsLoader(String scene, @Nullable String src, @Nullable String sceneId);
}
