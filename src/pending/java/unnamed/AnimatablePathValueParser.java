/*
 * Reads one JSON position property into an animatable point value, either as keyframes under "k"
 * or as separate "x" and "y" float animations. parse walks the whole object and uses the NAMES
 * indices to decide how each value is read. A "k" value goes through parseKeyframes, which accepts
 * an array of keyframes or a single static point. If "k" appears it is returned; otherwise the x
 * and y parts are combined. String values under "x" or "y" are skipped and cause one warning on
 * the composition.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePathValueParser {
  /**
   * selectName returns the position in this list, so 0, 1 and 2 in the switch mean "k", "x" and
   * "y"; reordering the names breaks that mapping.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("k", "x", "y");

  private AnimatablePathValueParser() {
  }

  public static AnimatablePointValue parseKeyframes(
      JsonReader reader, final LottieComposition composition) throws IOException {
    final List<Keyframe<PointF>> keyframes = new ArrayList<>();

    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(PathKeyframeParser.parse(reader, composition));
      }
      reader.endArray();
      // Runs only after the whole array has been read, so it always sees the complete keyframe
      // list.
      KeyframesParser.setEndFrames(keyframes);
    } else {
      // A value that is not an array is read as one point scaled by Utils.dpScale() and wrapped in
      // a single keyframe.
      keyframes.add(new Keyframe<>(JsonUtils.parsePoint(reader, Utils.dpScale())));
    }

    return new AnimatablePointValue(keyframes);
  }

  public static AnimatableValue<PointF, PointF> parse(
      JsonReader reader, LottieComposition composition) throws IOException {

    reader.beginObject();
    AnimatablePointValue pointAnimation = null;
    AnimatableFloatValue xAnimation = null;
    AnimatableFloatValue yAnimation = null;
    boolean hasExpressions = false;
    while (reader.peek() != JsonReader.Token.END_OBJECT) {
      switch (reader.selectName(NAMES)) {
        case 0:
          pointAnimation = parseKeyframes(reader, composition);
          break;
        case 1:
          // A string value here is an expression, which is skipped.
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            xAnimation = AnimatableValueParser.parseFloat(reader, composition);
          }
          break;
        case 2:
          if (reader.peek() == JsonReader.Token.STRING) {
            reader.skipValue();
            hasExpressions = true;
          } else {
            yAnimation = AnimatableValueParser.parseFloat(reader, composition);
          }
          break;
        default:
          // Unknown names have both name and value skipped, which keeps the reader on the next
          // key.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    if (hasExpressions) {
      composition.addWarning("Lottie doesn't support expressions.");
    }
    // If both "k" and "x"/"y" are present, "k" wins. If none are present, the split value is built
    // from two nulls.
    if (pointAnimation != null) {
      return pointAnimation;
    }
    return new AnimatableSplitDimensionPathValue(xAnimation, yAnimation);
  }
}
