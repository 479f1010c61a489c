// Stand-in for the Getui push SDK (com.igexin.sdk), a push service that no registry serves.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
