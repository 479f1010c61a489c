/*
 * Holds a descriptor whose equality and hash code both cover schemeIdUri, value and id together,
 * so equal descriptors always hash the same.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

/**
 * A descriptor made of a scheme id URI, an optional value and an optional id. Instances
 * are immutable.
 */
public final class Descriptor {

  /** The {@code schemeIdUri} attribute of the descriptor. */
  public final String schemeIdUri;

  /** The {@code value} attribute of the descriptor, or null if the attribute is not set. */
  @Nullable public final String value;

  /** The {@code id} attribute of the descriptor, or null if the attribute is not set. */
  @Nullable public final String id;

  public Descriptor(String schemeIdUri, @Nullable String value, @Nullable String id) {
    this.schemeIdUri = schemeIdUri;
    this.value = value;
    this.id = id;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    // Requires an exact class match, so no object of another type ever equals a Descriptor.
    if (obj == null || Descriptor.class != obj.getClass()) {
      return false;
    }
    Descriptor other = (Descriptor) obj;
    return (Util.areEqual(schemeIdUri, other.schemeIdUri))
        && (Util.areEqual(value, other.value))
        && (Util.areEqual(id, other.id));
  }

  @Override
  public int hashCode() {
    // Calls schemeIdUri.hashCode() directly, so a null schemeIdUri throws NullPointerException
    // here; a null value or id adds 0, so with both null the result is h*961 where h is the scheme
    // hash.
    int result = schemeIdUri.hashCode();
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (id != null ? id.hashCode() : 0);
    return result;
  }
}
