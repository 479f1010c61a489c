/*
 * Static helpers that write a given string into a field of a ProtocolHandle or a JGit UploadPack
 * instance.
 */
package unnamed;

import org.eclipse.jgit.transport.UploadPack;

public class FieldWriter {
    private FieldWriter() {
    }

    public static void setParams(ProtocolHandle protocolHandle, String string) {
        protocolHandle.params = string;
    }

    public static void setPackValue(UploadPack uploadPack, String string) {
        uploadPack.OoO08obbzf = string;
    }
}
