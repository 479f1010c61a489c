package unnamed

/**
 * 网络请求的公共请求头
 */
interface RequestHeader
