/*
 * Plain data with three public string lists, each null until filled.
 */
package unnamed;

import java.util.List;

/**
 * 服务端下发的域名配置：候选域名、支持的域名及可用的 host 列表（均以应用包名检测是否可用）
 */
public class ServerConfig {
    public List<String> urls;
    public List<String> supportedUrls;
    public List<String> hosts;
}
