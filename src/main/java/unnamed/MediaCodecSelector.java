package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

/**
 * Selects decoders for a given mime type.
 */
public interface MediaCodecSelector {

  /**
   * Default implementation, backed by {@link MediaCodecUtil}.
   */
  MediaCodecSelector DEFAULT = MediaCodecUtil::getDecoderInfos;

  /**
   * Selects decoders based on a given mime type and whether secure or tunneling decoders are
   * required.
   *
   * @param mimeType The mime type for which a decoder is required.
   * @param requiresSecureDecoder Whether a secure decoder is required.
   * @param requiresTunnelingDecoder Whether a tunneling decoder is required.
   * @return A list of {@link MediaCodecInfo}s corresponding to decoders.
   * @throws MediaCodecUtil.DecoderQueryException Thrown if there was an error querying decoders.
   */
    List<MediaCodecInfo> getDecoderInfos(
          String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
          throws MediaCodecUtil.DecoderQueryException;
}
