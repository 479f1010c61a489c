/*
 * Binds the education_idiom_study_second layout, rooted at a ConstraintLayout, to sixteen typed
 * child-view fields. inflate creates the tree and hands the root to bind. bind queries each id in
 * turn, stops at the first one missing and throws with that id's resource name; otherwise it
 * passes all views to the private constructor. The binding does nothing to the views and holds no
 * other state.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationIdiomStudySecondBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RoundConstraintLayout bgLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView everydayText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundTextView randomButton;

  @NonNull
  public final RoundConstraintLayout round3Layout;

  @NonNull
  public final RoundConstraintLayout round5Layout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RoundTextView studyButton;

  @NonNull
  public final TextView targetText;

  /**
   * Bound from textView48, which the lookup expects to be a RoundTextView; a different widget type
   * under that id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundTextView hintButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView themeText;

  /**
   * Reached only through bind, after all sixteen lookups are non-null.
   */
  private EducationIdiomStudySecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull RoundConstraintLayout bgLayout,
      @NonNull TextView changeText, @NonNull TextView endTimeText, @NonNull TextView everydayText,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RoundTextView randomButton, @NonNull RoundConstraintLayout round3Layout,
      @NonNull RoundConstraintLayout round5Layout, @NonNull TextView sizeText,
      @NonNull RoundTextView studyButton, @NonNull TextView targetText,
      @NonNull RoundTextView hintButton, @NonNull TextView hintText, @NonNull TextView themeText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bgLayout = bgLayout;
    this.changeText = changeText;
    this.endTimeText = endTimeText;
    this.everydayText = everydayText;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.randomButton = randomButton;
    this.round3Layout = round3Layout;
    this.round5Layout = round5Layout;
    this.sizeText = sizeText;
    this.studyButton = studyButton;
    this.targetText = targetText;
    this.hintButton = hintButton;
    this.hintText = hintText;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to resolve the root's layout_ attributes against; the caller
   * attaches getRoot itself.
   */
  @NonNull
  public static EducationIdiomStudySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIdiomStudySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the type of LayoutParams for the root; attachment is done by hand
    // below, so bind always gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.education_idiom_study_second, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * containing every id below.
   */
  @NonNull
  public static EducationIdiomStudySecondBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing; its id is then reported.
    int id;
    missingId: {
      id = R.id.back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundConstraintLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.change;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.everyday;
      TextView everydayText = rootView.findViewById(id);
      if (everydayText == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radom;
      RoundTextView randomButton = rootView.findViewById(id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout3;
      RoundConstraintLayout round3Layout = rootView.findViewById(id);
      if (round3Layout == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout5;
      RoundConstraintLayout round5Layout = rootView.findViewById(id);
      if (round5Layout == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.study;
      RoundTextView studyButton = rootView.findViewById(id);
      if (studyButton == null) {
        break missingId;
      }

      id = R.id.target;
      TextView targetText = rootView.findViewById(id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.textView48;
      RoundTextView hintButton = rootView.findViewById(id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the cast to ConstraintLayout comes last, so a root of
      // another type fails only after every child has been found.
      return new EducationIdiomStudySecondBinding((ConstraintLayout) rootView, backIcon, bgLayout,
          changeText, endTimeText, everydayText, imageView, progressBar, randomButton, round3Layout,
          round5Layout, sizeText, studyButton, targetText, hintButton, hintText, themeText);
    }
    // If back is missing, nothing else is looked up: id is still R.id.back, and its name is the
    // one reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with the resource name, so the failure identifies the first
    // missing view rather than leaving a null field to fail later.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
