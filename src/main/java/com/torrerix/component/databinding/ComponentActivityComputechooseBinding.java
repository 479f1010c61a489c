/*
 * Holds the views of the component_activity_computechoose layout: a background image, a feedback
 * text, four choices each made of a text and an image, a start text, and an extra button and view.
 * After inflation, bind finds every view by id once and casts the root to ConstraintLayout.
 * inflate returns that root whether or not it is attached to a parent.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class ComponentActivityComputechooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivLessonBg;
  @NonNull
  public final TextView tvEnterFeedback;
  /**
   * The four choices are paired fields: each TextView is followed by the ImageView with the
   * matching name, for example computeTen with ivComputeChooseTen.
   */
  @NonNull
  public final TextView computeTen;
  @NonNull
  public final ImageView ivComputeChooseTen;
  @NonNull
  public final TextView computeTwenty;
  @NonNull
  public final ImageView ivComputeChooseTwenty;
  @NonNull
  public final TextView computeFour;
  @NonNull
  public final ImageView ivComputeChooseFour;
  @NonNull
  public final TextView computeSixty;
  @NonNull
  public final ImageView ivComputeChooseSixty;
  @NonNull
  public final TextView computeStart;
  @NonNull
  public final TextView extraButton;
  @NonNull
  public final View extraView;

  /**
   * Private: instances are created only through bind, which supplies each view.
   */
  private ComponentActivityComputechooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLessonBg, @NonNull TextView tvEnterFeedback, @NonNull TextView computeTen, @NonNull ImageView ivComputeChooseTen, @NonNull TextView computeTwenty, @NonNull ImageView ivComputeChooseTwenty, @NonNull TextView computeFour, @NonNull ImageView ivComputeChooseFour, @NonNull TextView computeSixty, @NonNull ImageView ivComputeChooseSixty, @NonNull TextView computeStart, @NonNull TextView extraButton, @NonNull View extraView) {
    this.rootView = rootView;
    this.ivLessonBg = ivLessonBg;
    this.tvEnterFeedback = tvEnterFeedback;
    this.computeTen = computeTen;
    this.ivComputeChooseTen = ivComputeChooseTen;
    this.computeTwenty = computeTwenty;
    this.ivComputeChooseTwenty = ivComputeChooseTwenty;
    this.computeFour = computeFour;
    this.ivComputeChooseFour = ivComputeChooseFour;
    this.computeSixty = computeSixty;
    this.ivComputeChooseSixty = ivComputeChooseSixty;
    this.computeStart = computeStart;
    this.extraButton = extraButton;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityComputechooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityComputechooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView rather than by the inflater, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.component_activity_computechoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityComputechooseBinding bind(@NonNull View rootView) {
    // Twelve of the thirteen children are TextView or ImageView, so the compiler cannot catch two
    // ids swapped between fields of the same type; the order must match the constructor's.
    return new ComponentActivityComputechooseBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_lesson_bg),
        rootView.findViewById(R.id.tv_enter_feedback),
        rootView.findViewById(R.id.compute_ten),
        rootView.findViewById(R.id.iv_compute_choose_ten),
        rootView.findViewById(R.id.compute_twenty),
        rootView.findViewById(R.id.iv_compute_choose_twenty),
        rootView.findViewById(R.id.compute_four),
        rootView.findViewById(R.id.iv_compute_choose_four),
        rootView.findViewById(R.id.compute_sixty),
        rootView.findViewById(R.id.iv_compute_choose_sixty),
        rootView.findViewById(R.id.compute_start),
        rootView.findViewById(R.id.extra_button),
        rootView.findViewById(R.id.extra_view));
  }
}
