/*
 * Mutable record of push settings for one package, keyed by a fixed, non-empty package name. The
 * numeric fields hold -1 and the flags hold false until their setters run.
 */
package unnamed;

import android.text.TextUtils;

public final class PushPackageInfo {

    private String label;

    private long pushVersion = -1L;

    private int packageVersion = -1;

    private boolean inBlackList = false;

    private boolean pushEnable = false;

    private String packageName;

    public PushPackageInfo(String packageName) {
        // A null or empty name throws IllegalAccessError, which is an Error rather than an
        // Exception, so ordinary Exception handlers won't catch it.
        if (TextUtils.isEmpty(packageName)) {
            throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
        }
        this.packageName = packageName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getPushVersion() {
        return this.pushVersion;
    }

    @Override
    public final String toString() {
        // label has a setter, but it is not printed here and this class has no getter for it.
        return "PushPackageInfo{mPackageName=" + this.packageName + ", mPushVersion=" + this.pushVersion
                + ", mPackageVersion=" + this.packageVersion + ", mInBlackList=" + this.inBlackList
                + ", mPushEnable=" + this.pushEnable + "}";
    }

    public final void setPushVersion(long version) {
        this.pushVersion = version;
    }

    public final void setPushEnable(boolean enable) {
        this.pushEnable = enable;
    }

    public final void setPackageVersion(int version) {
        this.packageVersion = version;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public final boolean isInBlackList() {
        return this.inBlackList;
    }

    public final boolean isPushEnable() {
        return this.pushEnable;
    }
}
