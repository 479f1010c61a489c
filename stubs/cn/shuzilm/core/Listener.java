// Stand-in for the Shuzilm device-identity SDK (cn.shuzilm.core): the callback of its queries.
package cn.shuzilm.core;

public interface Listener {
    void handler(String result);
}
