package unnamed;

import androidx.annotation.Nullable;

/**
 * A source of text.
 */
public interface TextSource {
  /**
   * @return Text of this source.
   */
  @Nullable
  String getText();
}
