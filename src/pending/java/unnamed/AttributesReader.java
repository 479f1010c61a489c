/*
 * Reads attribute entries into a fresh ConfigLoader through AttributeCodec, from the
 * "info/attributes" path under the repository's base URL, opening the source again on each call.
 */
package unnamed;

import java.io.IOException;

public class AttributesReader extends ConfigLoader {

    public final Repository attributesSource;

    public AttributesReader(Repository attributesSource) {
        this.attributesSource = attributesSource;
    }

    // 未读取到任何属性时返回 null
    public ConfigLoader readAttributes() throws IOException {
        ConfigLoader attributes = new ConfigLoader();

        AttributeCodec.INSTANCE.read(attributes, attributesSource.getClient().open(attributesSource.getBaseUrl(), "info/attributes"));

        return attributes.getEntries().isEmpty() ? null : attributes;
    }

}
