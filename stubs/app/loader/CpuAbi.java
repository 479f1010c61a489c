// Stand-in for the anti-fraud SDK's native-library loader's ABI source type.
package app.loader;

public final class CpuAbi {
    private CpuAbi() {
    }

    public interface Provider {
        String[] getSupportedAbis();
    }
}
