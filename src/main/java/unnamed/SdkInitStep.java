/*
 * During attach, registers configuration entries according to whether ServiceLocator2 can supply a
 * Launchable. Without one, only an entry under getKey is added. With one, a string entry holding
 * the version name from readConstants is added when that lookup returns a result, and a tagged
 * entry from getSuffix is added in every case.
 */
package unnamed;

import android.content.Context;

/**
 * 按 {@link Launchable} 服务是否可用登记不同条目的配置步骤。
 */
public final class SdkInitStep extends ConfigNode2 {

    /**
     * 构造方法。
     */
    public SdkInitStep(ConfigNode2 parent) {
        super(parent);
    }

    @Override
    public void attach(Context context) {
        long startTime = System.currentTimeMillis();
        Launchable launcher = (Launchable) ServiceLocator2.getService(Launchable.class);
        // Returns early, so neither the version entry nor the tagged entry is added when no
        // launcher is registered.
        if (launcher == null) {
            addEntry(getKey());
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1758191896231L) {
                System.out.println(l + "");
            }
            return;
        }

        AdVersionRegistry.VersionInfo versionInfo = readConstants(StringDecoder.decode(""));
        // readConstants can return null; the string entry is then skipped, but the tagged entry
        // below is still added.
        if (versionInfo != null) {
            addStringEntry(getKey(), versionInfo.name);
        }
        addTagged(getSuffix());
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1758191896231L) {
            System.out.println(l + "");
        }
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        // Decoded afresh on each call rather than cached, and attach calls it on both branches.
        String decode = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1758191896231L) {
            System.out.println(l + "");
        }
        return decode;
    }

    @Override
    public String getSuffix() {
        long startTime = System.currentTimeMillis();
        String decode = StringDecoder.decode("");
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1758191896231L) {
            System.out.println(l + "");
        }
        return decode;
    }

}
