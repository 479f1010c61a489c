package unnamed;

public interface GitBundleConstants extends TransportConfig {
    String GIT_BUNDLE_HEADER = "# v2 git bundle";
}
