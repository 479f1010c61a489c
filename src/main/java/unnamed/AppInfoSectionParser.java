/*
 * Checks that the buffer starts with the application information table id, then walks the section
 * bit by bit. For each application record it scans the descriptors, taking one name from the
 * service descriptor and another from the app-info descriptor, and emits an AppInfoTable holding
 * the control code and the combined string. It returns null when the id does not match or when no
 * record has both strings.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes application information table sections into metadata.
 */
public final class AppInfoSectionParser extends SimpleMetadataDecoder {
    public static final int TABLE_ID_APP_INFO = 0x74; 

    private static final int TAG_APP_INFO = 0x15;
    private static final int TAG_DESCRIPTOR_SERVICE = 0x2;
    private static final int TAG_SERVICE_LIST = 0x3;

    @Override
    @Nullable
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // get() advances the ByteBuffer, but the reader below starts at index 0 of the backing
        // array, so it reads the id byte again and skips it there.
        if (buffer.get() != TABLE_ID_APP_INFO) {
            return null;
        }

        // Reads buffer.array() from its start up to limit, ignoring position and array offset, so
        // the buffer must be array-backed or array() throws.
        ParsableBitArray sectionData =
                new ParsableBitArray(buffer.array(), buffer.limit());
        return parseAppInfoSection(sectionData);
    }

    @Nullable
    private static Metadata parseAppInfoSection(ParsableBitArray sectionData) {
        sectionData.skipBits(12); // table_id (8), section_syntax_indicator (1), reserved (3)
        int sectionLength = sectionData.readBits(12);

        int sectionDataStartPosition = sectionData.getBytePosition();
        // The end is the section length counted from just after the length field, minus the last 4
        // bytes; for example, a length of 20 read at byte 3 gives an end of 19.
        int sectionDataEndPosition = sectionDataStartPosition + sectionLength - 4;
        sectionData.skipBits(44);

        int protocolVersion = sectionData.readBits(12);
        sectionData.skipBytes(protocolVersion);
        sectionData.skipBits(16);

        List<AppInfoTable> entries = new ArrayList<>();
        while (sectionData.getBytePosition() < sectionDataEndPosition) {
            sectionData.skipBits(48); // application_id (48)
            int applicationControlCode = sectionData.readBits(8);
            sectionData.skipBits(4); // reserved (4)
            int descriptorsLoopLength =
                    sectionData.readBits(12); // application_descriptors_loop_length(12)
            int descriptorsLoopLimit = sectionData.getBytePosition() + descriptorsLoopLength;

            String applicationType = null;
            String appName = null;

            while (sectionData.getBytePosition() < descriptorsLoopLimit) {
                int descriptorTag = sectionData.readBits(8);
                int descriptorLength = sectionData.readBits(8);
                int position = sectionData.getBytePosition();
                int nextDescriptorPosition = position + descriptorLength;
                if (descriptorTag == TAG_DESCRIPTOR_SERVICE) {
                    int serviceType = sectionData.readBits(16); // (16 bits)
                    sectionData.skipBits(8);

                    if (serviceType == TAG_SERVICE_LIST) {
                        while (sectionData.getBytePosition() < nextDescriptorPosition) {
                            String serviceName = sectionData.readBytesAsString(
                                    sectionData.readBits(8), Charsets.US_ASCII);
                            // Each list entry overwrites applicationType, so when there are
                            // several entries the last name wins.
                            applicationType = serviceName;
                            // Length-prefixed entries that are skipped.
                            int broadcastInformationLength = sectionData.readBits(8);
                            for (int j = 0; j < broadcastInformationLength; j++) {
                                sectionData.skipBytes(sectionData.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == TAG_APP_INFO) {
                    appName = sectionData.readBytesAsString(descriptorLength, Charsets.US_ASCII);
                }
                // Jumps to the descriptor's end however much was read, which keeps alignment for
                // unknown tags; setPosition takes a bit offset, hence the multiplication by 8.
                sectionData.setPosition(nextDescriptorPosition
                        * 8); 
            }
            sectionData.setPosition(descriptorsLoopLimit * 8); 
            // Records missing either string are dropped. With an empty appName the entry holds a
            // copy of applicationType; otherwise it holds the two joined, so ab and cd give abcd.
            if (applicationType != null && appName != null) {
                entries.add(new AppInfoTable(applicationControlCode,
                        appName.length() != 0 ? applicationType.concat(appName) : new String(applicationType)));
            }
        }

        return !entries.isEmpty() ? new Metadata(entries) : null;
    }
}
