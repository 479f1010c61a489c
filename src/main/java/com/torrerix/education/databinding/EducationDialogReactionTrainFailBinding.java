/*
 * Binds the five child views of the reaction training failure dialog layout to typed final fields,
 * with a RoundConstraintLayout as root. inflate builds the tree from
 * R.layout.education_dialog_reaction_train_fail and hands it to bind. bind looks up each child by
 * id and passes them to the private constructor in lookup order, or throws naming the first id not
 * found.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogReactionTrainFailBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot returns that type and bind's cast requires the
   * layout root to be one.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RoundTextView trainButton;

  @NonNull
  public final ImageView trainImage;

  /**
   * Parameters follow bind's lookup order rather than the field order above; the two RoundTextView
   * and the two TextView arguments could be swapped without a compile error, so order must be kept
   * in step with bind.
   */
  private EducationDialogReactionTrainFailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView trainButton, @NonNull ImageView trainImage,
      @NonNull RoundTextView actionButton, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.trainButton = trainButton;
    this.trainImage = trainImage;
    this.actionButton = actionButton;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params only; the addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.education_dialog_reaction_train_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Three ids differ from their fields: roundTextView8 fills actionButton, textView79 fills
    // firstText and textView80 fills secondText.
    missingId: {
      id = R.id.dialog_reaction_train_button;
      RoundTextView trainButton = rootView.findViewById(id);
      if (trainButton == null) {
        break missingId;
      }

      id = R.id.dialog_reaction_train_img;
      ImageView trainImage = rootView.findViewById(id);
      if (trainImage == null) {
        break missingId;
      }

      id = R.id.roundTextView8;
      RoundTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RoundConstraintLayout.
      return new EducationDialogReactionTrainFailBinding((RoundConstraintLayout) rootView,
          trainButton, trainImage, actionButton, firstText, secondText);
    }
    // The missing id's resource name is appended to the exception message, so the failure names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
