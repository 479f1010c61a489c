/*
 * Stateless parser reached only through the shared INSTANCE, because the constructor is private;
 * parse passes the same reader and scale straight to PointParsers.parsePoint.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser implements ValueParser<PointF> {
  public static final PointFParser INSTANCE = new PointFParser();

  private PointFParser() {}

  @Override public PointF parse(JsonReader reader, float scale) throws IOException {
    return PointParsers.parsePoint(reader, scale);
  }
}
