/*
 * Binds the education_dialog_gold_genius layout: a ConstraintLayout root with four RoundTextView
 * children and one ImageView. inflate creates the view tree and passes it to bind. bind resolves
 * the five ids in order and stores the views in public final fields, or throws naming the first id
 * it could not find.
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

public final class EducationDialogGoldGeniusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final RoundTextView finishButton;

  @NonNull
  public final RoundTextView secondFinishButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView nextButton;

  /**
   * Only reached from bind, after all five views were found, so every field holds a non-null view.
   */
  private EducationDialogGoldGeniusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView containerButton, @NonNull RoundTextView finishButton,
      @NonNull RoundTextView secondFinishButton, @NonNull ImageView image,
      @NonNull RoundTextView nextButton) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.finishButton = finishButton;
    this.secondFinishButton = secondFinishButton;
    this.image = image;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogGoldGeniusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static EducationDialogGoldGeniusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // and it returns the root itself for bind. This is unlike inflating with attach set, which
    // would return parent.
    View root = inflater.inflate(R.layout.education_dialog_gold_genius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogGoldGeniusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // On any failed lookup, control breaks out here with id naming the failed view. Lookup order
    // decides which one is reported when several are missing.
    missingId: {
      id = R.id.container;
      RoundTextView containerButton = (RoundTextView) rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      // R.id.finish and R.id.finish1 are separate ids, bound to finishButton and
      // secondFinishButton in that order.
      id = R.id.finish;
      RoundTextView finishButton = (RoundTextView) rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.finish1;
      RoundTextView secondFinishButton = (RoundTextView) rootView.findViewById(id);
      if (secondFinishButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView nextButton = (RoundTextView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new EducationDialogGoldGeniusBinding((ConstraintLayout) rootView, containerButton,
          finishButton, secondFinishButton, image, nextButton);
    }
    // The exception message ends with the missing id's resource name, such as one ending in
    // id/next when the next button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
