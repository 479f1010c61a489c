/*
 * Wraps a dialog layout whose root is a ConstraintLayout holding one RoundTextView and nine
 * ImageViews, exposing each as a final field. inflate creates the view tree and passes its root to
 * bind. bind resolves the ten children by id from container through img9; a missing one stops the
 * search and raises a NullPointerException carrying that id's resource name. Fields are set once
 * in the private constructor and never change, so one instance stays tied to one inflated tree.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogDailyCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView checkInImage1;

  @NonNull
  public final ImageView checkInImage2;

  @NonNull
  public final ImageView checkInImage3;

  @NonNull
  public final ImageView checkInImage4;

  @NonNull
  public final ImageView checkInImage5;

  @NonNull
  public final ImageView checkInImage6;

  @NonNull
  public final ImageView checkInImage7;

  @NonNull
  public final ImageView checkInImage8;

  @NonNull
  public final ImageView checkInImage9;

  /**
   * The nine image parameters map one-to-one onto checkInImage1 through checkInImage9 in order;
   * swapping two arguments in bind would silently attach a field to the wrong view, since all
   * share the ImageView type.
   */
  private EducationDialogDailyCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
      @NonNull ImageView img9) {
    this.rootView = rootView;
    this.container = container;
    this.checkInImage1 = img1;
    this.checkInImage2 = img2;
    this.checkInImage3 = img3;
    this.checkInImage4 = img4;
    this.checkInImage5 = img5;
    this.checkInImage6 = img6;
    this.checkInImage7 = img7;
    this.checkInImage8 = img8;
    this.checkInImage9 = img9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static EducationDialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_daily_check_in, parent, false);
    // A true flag with a null parent reaches addView on null and throws; only a non-null parent
    // may be combined with attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDailyCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so if both img3 and img7 are absent the exception names
    // img3, because the block is left at the first null.
    missingId: {
      id = R.id.container;
      RoundTextView container = (RoundTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = (ImageView) rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = (ImageView) rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = (ImageView) rootView.findViewById(id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = (ImageView) rootView.findViewById(id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = (ImageView) rootView.findViewById(id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = (ImageView) rootView.findViewById(id);
      if (img9 == null) {
        break missingId;
      }

      // The cast assumes the bound view itself is a ConstraintLayout; any other root type makes
      // this line throw ClassCastException even though all children were found.
      return new EducationDialogDailyCheckInBinding((ConstraintLayout) rootView, container, img1,
          img2, img3, img4, img5, img6, img7, img8, img9);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
