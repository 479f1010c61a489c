/*
 * Inflates or wraps the end-of-game dialog layout and looks up its five child views by id once, so
 * callers reach them through final fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind either returns
 * a binding whose fields are all non-null or throws, and getRoot hands back the ConstraintLayout
 * the views were found under.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationTopGeniusEndDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView restart;

  @NonNull
  public final TextView score;

  /**
   * Parameter names follow the layout ids while the public fields use shorter names; for example,
   * top_genius_dialog_img ends up in image.
   */
  private EducationTopGeniusEndDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView topGeniusDialogBack, @NonNull RoundTextView topGeniusDialogContainer,
      @NonNull ImageView topGeniusDialogImg, @NonNull RoundTextView topGeniusDialogRestart,
      @NonNull TextView topGeniusDialogScore) {
    this.rootView = rootView;
    this.back = topGeniusDialogBack;
    this.container = topGeniusDialogContainer;
    this.image = topGeniusDialogImg;
    this.restart = topGeniusDialogRestart;
    this.score = topGeniusDialogScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root, and the root is added by
    // hand afterwards; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.education_top_genius_end_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusEndDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.top_genius_dialog_back;
      TextView topGeniusDialogBack = rootView.findViewById(id);
      if (topGeniusDialogBack == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_container;
      RoundTextView topGeniusDialogContainer = rootView.findViewById(id);
      if (topGeniusDialogContainer == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_img;
      ImageView topGeniusDialogImg = rootView.findViewById(id);
      if (topGeniusDialogImg == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_restart;
      RoundTextView topGeniusDialogRestart = rootView.findViewById(id);
      if (topGeniusDialogRestart == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_score;
      TextView topGeniusDialogScore = rootView.findViewById(id);
      if (topGeniusDialogScore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new EducationTopGeniusEndDialogBinding((ConstraintLayout) rootView, topGeniusDialogBack,
          topGeniusDialogContainer, topGeniusDialogImg, topGeniusDialogRestart, topGeniusDialogScore);
    }
    // id still holds the lookup that failed, so if only the score view is absent it is
    // R.id.top_genius_dialog_score, and getResourceName turns it into the full resource name that
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
