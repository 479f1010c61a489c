package unnamed;

/**
 * 多广告（激励视频等）链中的占位广告层：自身不判断就绪、不展示，由外层的多广告管理器统一选择与展示
 */
public interface PlaceholderAdLayer {
}
