/*
 * Holds references to the child views of the education_idiom_study_layout layout, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass its root to bind. bind resolves
 * seventeen children by id in a fixed order and constructs the binding only after all of them are
 * found. The first id that cannot be found ends bind with a NullPointerException naming it.
 * Instances keep no state beyond these view references.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationIdiomStudyLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not looked up, because bind takes the view
   * it is given and casts it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the bg id rather than taken from the root.
   */
  @NonNull
  public final RoundConstraintLayout bgLayout;

  @NonNull
  public final RoundConstraintLayout bg0Layout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView todoText;

  @NonNull
  public final TextView everydayText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundConstraintLayout round4Layout;

  @NonNull
  public final RoundConstraintLayout round3Layout;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RoundTextView studyButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView hintSubText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final TextView wordText;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private EducationIdiomStudyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout bgLayout, @NonNull RoundConstraintLayout bg0Layout,
      @NonNull TextView changeText, @NonNull TextView todoText, @NonNull TextView everydayText,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull RoundConstraintLayout round4Layout, @NonNull RoundConstraintLayout round3Layout,
      @NonNull TextView sizeText, @NonNull RoundTextView studyButton,
      @NonNull TextView primaryText, @NonNull TextView hintText, @NonNull TextView hintSubText,
      @NonNull TextView captionText, @NonNull TextView themeText, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bg0Layout = bg0Layout;
    this.changeText = changeText;
    this.todoText = todoText;
    this.everydayText = everydayText;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.round4Layout = round4Layout;
    this.round3Layout = round3Layout;
    this.sizeText = sizeText;
    this.studyButton = studyButton;
    this.primaryText = primaryText;
    this.hintText = hintText;
    this.hintSubText = hintSubText;
    this.captionText = captionText;
    this.themeText = themeText;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent the root's layout_ attributes are dropped, and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static EducationIdiomStudyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIdiomStudyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's LayoutParams can be built for it; attaching through the
    // inflater would return parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.education_idiom_study_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that holds every id below; the cast happens only after all
   * lookups succeed, so a wrong root type with all children present throws ClassCastException at
   * the return.
   */
  @NonNull
  public static EducationIdiomStudyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing; its id is then reported.
    int id;
    // Lookups run in the order of the checks below; when several ids are absent, only the first
    // one, counting from bg, is reported.
    missingId: {
      id = R.id.bg;
      RoundConstraintLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bg0;
      RoundConstraintLayout bg0Layout = rootView.findViewById(id);
      if (bg0Layout == null) {
        break missingId;
      }

      id = R.id.change;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.daixuexi;
      TextView todoText = rootView.findViewById(id);
      if (todoText == null) {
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

      id = R.id.round4;
      RoundConstraintLayout round4Layout = rootView.findViewById(id);
      if (round4Layout == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout3;
      RoundConstraintLayout round3Layout = rootView.findViewById(id);
      if (round3Layout == null) {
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

      id = R.id.text58;
      TextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView hintSubText = rootView.findViewById(id);
      if (hintSubText == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      // theme is also an id in the other idiom layouts, but findViewById searches only this root's
      // subtree, so the shared name does not mix the layouts up.
      id = R.id.theme;
      TextView themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.xugonggu;
      TextView wordText = rootView.findViewById(id);
      if (wordText == null) {
        break missingId;
      }

      return new EducationIdiomStudyLayoutBinding((FrameLayout) rootView, bgLayout, bg0Layout,
          changeText, todoText, everydayText, imageView, progressBar, round4Layout, round3Layout,
          sizeText, studyButton, primaryText, hintText, hintSubText, captionText, themeText,
          wordText);
    }
    // Example: if progress is missing, bg through imageView22 were found, id is R.id.progress, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, since every field is declared @NonNull.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
