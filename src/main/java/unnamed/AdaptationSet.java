/*
 * Value holder for one adaptation set: id and type plus four lists, fixed once in the constructor
 * and exposed as public final fields.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.Representation;
import java.util.Collections;
import java.util.List;

public class AdaptationSet {
  public static final int NONE = -1;

  public final int id;
  public final int type;
  public final List<Representation> representations;
  public final List<Descriptor> accessibilityDescriptors;
  public final List<Descriptor> essentialProperties;
  public final List<Descriptor> supplementalProperties;

  public AdaptationSet(
      int id,
      int type,
      List<Representation> representations,
      List<Descriptor> accessibilityDescriptors,
      List<Descriptor> essentialProperties,
      List<Descriptor> supplementalProperties) {
    this.id = id;
    this.type = type;
    // Collections.unmodifiableList wraps without copying, so later changes to the caller's list
    // still show here, and a null argument throws NullPointerException.
    this.representations = Collections.unmodifiableList(representations);
    this.accessibilityDescriptors = Collections.unmodifiableList(accessibilityDescriptors);
    this.essentialProperties = Collections.unmodifiableList(essentialProperties);
    this.supplementalProperties = Collections.unmodifiableList(supplementalProperties);
  }
}
