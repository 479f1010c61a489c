/*
 * Immutable key naming a period by its uid plus an optional ad group index, an ad index in that
 * group, a window sequence number and a next ad group index, with -1 marking any of those fields
 * as unset. Every public constructor except the copy constructor fills the missing fields with -1
 * and ends in the private five-field constructor. The with methods return this when the value is
 * unchanged and a new instance otherwise. Because equals and hashCode use all five fields and call
 * periodUid directly, periodUid must be non-null or those calls throw NullPointerException.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Identifies a period, optionally an ad within one of its ad groups, together with the sequence
 * number of its window and the index of the next ad group.
 */
public class AdPeriodId {

  /** The unique id of the period. */
  public final Object periodUid;
  /** The sequence number of the window this period belongs to, or -1 if unset. */
  public final long windowSequenceNumber;
  /** The index of the next ad group, or -1 if unset. */
  public final int nextAdGroupIndex;
  /** The index of the ad group in the period, or -1 if unset. */
  public final int adGroupIndex;
  /** The index of the ad in its ad group, or -1 if unset. */
  public final int adIndexInAdGroup;

  /** Creates an identifier without ad group, ad index or window sequence number. */
  public AdPeriodId(Object periodUid) {
    // Chains through the two-argument constructor, so every field other than periodUid ends up -1.
    this(periodUid, /* windowSequenceNumber= */ -1L);
  }

  /**
   * Creates an identifier for the specified period and window sequence number.
   *
   * @param periodUid The unique id of the period.
   * @param windowSequenceNumber The sequence number of the window this period belongs to, or -1.
   */
  public AdPeriodId(Object periodUid, long windowSequenceNumber) {
    // Both ad indices are -1 here, so hasAdGroup returns false for an id built this way.
    this(
        /* adGroupIndex= */ -1,
        /* adIndexInAdGroup= */ -1,
        periodUid,
        windowSequenceNumber,
        /* nextAdGroupIndex= */ -1);
  }

  /**
   * Creates an identifier for the specified period and window sequence number, with the index of
   * the next ad group.
   *
   * @param periodUid The unique id of the period.
   * @param windowSequenceNumber The sequence number of the window this period belongs to, or -1.
   * @param nextAdGroupIndex The index of the next ad group.
   */
  public AdPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
    // Only the next ad group index is carried; hasAdGroup still returns false because adGroupIndex
    // stays -1.
    this(
        /* adGroupIndex= */ -1, /* adIndexInAdGroup= */ -1, periodUid, windowSequenceNumber,
        nextAdGroupIndex);
  }

  /** Creates an identifier that identifies an ad within an ad group of the specified period. */
  public AdPeriodId(
      Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
    // An id that points at an ad always gets nextAdGroupIndex -1; none of the indices is checked
    // against a range.
    this(adGroupIndex, adIndexInAdGroup, periodUid, windowSequenceNumber, -1);
  }

  /** Copies the given identifier. */
  public AdPeriodId(AdPeriodId mediaPeriodId) {
    // Copies field by field; periodUid is shared by reference, not cloned.
    this.periodUid = mediaPeriodId.periodUid;
    this.adGroupIndex = mediaPeriodId.adGroupIndex;
    this.adIndexInAdGroup = mediaPeriodId.adIndexInAdGroup;
    this.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
    this.nextAdGroupIndex = mediaPeriodId.nextAdGroupIndex;
  }

  private AdPeriodId(
      int adGroupIndex,
      int adIndexInAdGroup,
      Object periodUid,
      long windowSequenceNumber,
      int nextAdGroupIndex) {
    this.periodUid = periodUid;
    this.adGroupIndex = adGroupIndex;
    this.adIndexInAdGroup = adIndexInAdGroup;
    this.windowSequenceNumber = windowSequenceNumber;
    this.nextAdGroupIndex = nextAdGroupIndex;
  }

  /**
   * Returns a new instance with the specified {@code periodUid}.
   */
  public AdPeriodId withPeriodUid(Object periodUid) {
    // Equal uids yield the same instance, so callers cannot rely on getting a fresh object; a null
    // argument compares unequal and is stored as given.
    return this.periodUid.equals(periodUid)
        ? this
        : new AdPeriodId(
            adGroupIndex,
            adIndexInAdGroup,
            periodUid,
            windowSequenceNumber,
            nextAdGroupIndex);
  }

  /**
   * Returns a new instance with the specified {@code windowSequenceNumber}.
   */
  public AdPeriodId withWindowSequenceNumber(long windowSequenceNumber) {
    // Compares the primitive values directly; with 5 stored, passing 5 returns this and passing 6
    // builds a copy differing only in that field.
    return this.windowSequenceNumber == windowSequenceNumber
        ? this
        : new AdPeriodId(
            adGroupIndex,
            adIndexInAdGroup,
            periodUid,
            windowSequenceNumber,
            nextAdGroupIndex);
  }

  /** Returns whether an ad group index is set. */
  public boolean hasAdGroup() {
    // Only adGroupIndex decides; adIndexInAdGroup is not consulted.
    return adGroupIndex != -1;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof AdPeriodId)) {
      return false;
    }

    AdPeriodId mediaPeriodId = (AdPeriodId) obj;
    return periodUid.equals(mediaPeriodId.periodUid)
        && adGroupIndex == mediaPeriodId.adGroupIndex
        && adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup
        && windowSequenceNumber == mediaPeriodId.windowSequenceNumber
        && nextAdGroupIndex == mediaPeriodId.nextAdGroupIndex;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + periodUid.hashCode();
    result = 31 * result + adGroupIndex;
    result = 31 * result + adIndexInAdGroup;
    // The cast keeps the low 32 bits, so 4294967297L and 1L contribute the same amount; equal ids
    // still always hash equally.
    result = 31 * result + (int) windowSequenceNumber;
    result = 31 * result + nextAdGroupIndex;
    return result;
  }
}
