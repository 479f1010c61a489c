package unnamed;

public final class ConfigItem {
    private String mKey;
    private String mValue;

    public ConfigItem(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public final String getKey() {
        return mKey;
    }

    public final String getValue() {
        return mValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null) {
            return false;
        } else if (getClass() != object.getClass()) {
            return false;
        } else {
            ConfigItem item = (ConfigItem) object;
            if (mKey == null) {
                if (item.mKey != null) {
                    return false;
                }
            } else if (!mKey.equals(item.mKey)) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 31 + (mKey == null ? 0 : mKey.hashCode());
    }

    @Override
    public final String toString() {
        return "ConfigItem{mKey='" + mKey + "', mValue='" + mValue + "'}";
    }
}
