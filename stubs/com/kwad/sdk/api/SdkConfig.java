// Stand-in for the Kuaishou ad SDK: the app's ids and switches.
package com.kwad.sdk.api;

public class SdkConfig {
    final String appId;
    final String appKey;
    final KsCustomController customController;

    /**
     * Keeps only the app id, key and controller; the builder's other settings are dropped, unlike
     * the SDK's config, which keeps them.
     */
    SdkConfig(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean showNotification;
        private boolean debug;
        private KsCustomController customController;

        public Builder appId(String v) { appId = v; return this; }
        public Builder appName(String v) { appName = v; return this; }
        public Builder appKey(String v) { appKey = v; return this; }
        public Builder appWebKey(String v) { appWebKey = v; return this; }
        public Builder showNotification(boolean v) { showNotification = v; return this; }
        public Builder debug(boolean v) { debug = v; return this; }
        public Builder customController(KsCustomController v) { customController = v; return this; }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
