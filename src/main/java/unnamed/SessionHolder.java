/*
 * Keeps one random id, generated once when the class is initialised, and makes fresh 32-character
 * hex ids from random UUIDs.
 */
package unnamed;

import java.util.UUID;

/**
 * 会话标识：进程启动时生成一次的会话 id，以及新的唯一 id。
 */
public final class SessionHolder {

    private static final String SESSION_ID = generateUniqueId();

    private SessionHolder() {
    }

    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String generateUniqueId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
