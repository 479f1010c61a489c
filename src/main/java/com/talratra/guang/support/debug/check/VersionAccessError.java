package com.talratra.guang.support.debug.check;

/** Raised when an ad network's SDK is older than the version the ad core needs. */
public class VersionAccessError extends Error {
    public VersionAccessError(String message) {
        super(message);
    }
}
