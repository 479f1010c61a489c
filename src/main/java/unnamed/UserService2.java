/*
 * An eagerly created, process-wide singleton. Its post method passes the request to the request's
 * own executeAsync.
 */
package unnamed;

/**
 * 用户数据上报服务：把构建好的请求异步发出。
 */
public class UserService2 {

    private static final UserService2 instance = new UserService2();

    private UserService2() {
    }

    public static UserService2 getInstance() {
        return instance;
    }

    public void post(HttpRequest<?> request) {
        request.executeAsync();
    }
}
