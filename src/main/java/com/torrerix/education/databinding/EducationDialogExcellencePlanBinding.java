/*
 * Turns the education_dialog_excellence_plan layout into an object holding a typed reference to
 * the root ConstraintLayout and to each of its twelve child views. Both inflate overloads end in
 * bind, which looks up every child by resource id in a fixed order. bind either builds the binding
 * or throws with the name of the first id it could not find. Callers reach the children through
 * the public final fields and use getRoot for the view to show or attach.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * Only bind calls the private constructor, and it does so after every lookup succeeded, so no
 * field of an existing instance is null.
 */
public final class EducationDialogExcellencePlanBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot can return a narrower type than the View that the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView certainText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final LinearLayout weekLayout;

  /**
   * Only stores the references; every lookup, null check and cast happens in bind before this
   * runs.
   */
  private EducationDialogExcellencePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView backgroundText,
      @NonNull TextView cancelText, @NonNull TextView certainText, @NonNull TextView dateText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RoundConstraintLayout roundLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ImageView upImage, @NonNull LinearLayout weekLayout) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.backgroundText = backgroundText;
    this.cancelText = cancelText;
    this.certainText = certainText;
    this.dateText = dateText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.roundLayout = roundLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.upImage = upImage;
    this.weekLayout = weekLayout;
  }

  /**
   * Returns the same object that bind received, so after inflate this is the view the inflater
   * created, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not turned into layout params,
   * and nothing is attached.
   */
  @NonNull
  public static EducationDialogExcellencePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogExcellencePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent but
    // still return the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.education_dialog_excellence_plan, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogExcellencePlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw with id still holding the
    // id that failed. A full run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id exists but has another type.
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bg;
      TextView backgroundText = (TextView) rootView.findViewById(id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.certain;
      TextView certainText = (TextView) rootView.findViewById(id);
      if (certainText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.layout;
      // The view found under R.id.layout must be the component library's RoundConstraintLayout,
      // not a plain ConstraintLayout, or the cast fails.
      RoundConstraintLayout roundLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.up;
      ImageView upImage = (ImageView) rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout weekLayout = (LinearLayout) rootView.findViewById(id);
      if (weekLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even after all twelve children were found.
      return new EducationDialogExcellencePlanBinding((ConstraintLayout) rootView, backImage,
          backgroundText, cancelText, certainText, dateText, firstImage, secondImage, roundLayout,
          recyclerView, titleText, upImage, weekLayout);
    }
    // getResourceName gives the full package:type/entry form, so a missing R.id.week yields a name
    // ending in id/week, and the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
