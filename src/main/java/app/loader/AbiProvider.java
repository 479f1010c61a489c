package app.loader;

import android.os.Build;

/**
 * Lists the device's ABIs: {@code Build.SUPPORTED_ABIS} on API 21+ when it is
 * non-empty, otherwise {@code CPU_ABI} followed by {@code CPU_ABI2} when set.
 */
public final class AbiProvider implements CpuAbi.Provider {

    @Override
    public final String[] getSupportedAbis() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            String[] set = Build.SUPPORTED_ABIS;
            if (set.length > 0) {
                return set;
            }
        }
        String secondary = Build.CPU_ABI2;
        boolean hasPrimaryOnly = secondary == null || secondary.length() == 0;
        if (!hasPrimaryOnly) {
            return new String[]{Build.CPU_ABI, secondary};
        }
        return new String[]{Build.CPU_ABI};
    }
}
