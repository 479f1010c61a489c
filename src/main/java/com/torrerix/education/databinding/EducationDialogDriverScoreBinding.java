/*
 * Inflates the education_dialog_driver_score layout and keeps typed references to its root and
 * eleven child views: buttons, text views, an edit field and an image. The inflate overloads build
 * the view tree and hand it to bind, which looks up each child by id in a fixed order and stops at
 * the first one absent. Callers read or wire the views through the public final fields, and
 * getRoot gives the top view for display. A missing id ends in an exception that names it, not in
 * a half-filled binding.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogDriverScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundCircleView cancelBackground;

  @NonNull
  public final ImageView closeImage;

  /**
   * The only field typed as an edit field; it is bound to R.id.score_et.
   */
  @NonNull
  public final RoundEditText scoreEditText;

  @NonNull
  public final TextView scoreText;

  /**
   * Bound to R.id.sub_et but typed as RoundTextView, so the layout must declare that id with a
   * compatible view; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView subEditButton;

  @NonNull
  public final TextView subText;

  /**
   * Bound to R.id.time_et and typed as RoundTextView, with the same type rule as subEditButton.
   */
  @NonNull
  public final RoundTextView timeEditButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so the only way to get an instance is bind, after all eleven lookups have returned
   * non-null views.
   */
  private EducationDialogDriverScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addButton, @NonNull RoundTextView cancelButton,
      @NonNull RoundCircleView cancelBackground, @NonNull ImageView closeImage,
      @NonNull RoundEditText scoreEditText, @NonNull TextView scoreText,
      @NonNull RoundTextView subEditButton, @NonNull TextView subText,
      @NonNull RoundTextView timeEditButton, @NonNull TextView timeText,
      @NonNull TextView titleView) {
    this.root = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.cancelBackground = cancelBackground;
    this.closeImage = closeImage;
    this.scoreEditText = scoreEditText;
    this.scoreText = scoreText;
    this.subEditButton = subEditButton;
    this.subText = subText;
    this.timeEditButton = timeEditButton;
    this.timeText = timeText;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogDriverScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build matching layout params, while attachToRoot false
   * makes it return the layout root itself. The root is then added by hand, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static EducationDialogDriverScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_driver_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree of rootView, so the children may sit at any depth. The
   * order of lookups decides which id is reported when several are absent.
   */
  @NonNull
  public static EducationDialogDriverScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.add;
      RoundTextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundCircleView cancelBackground = rootView.findViewById(id);
      if (cancelBackground == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.score_et;
      RoundEditText scoreEditText = rootView.findViewById(id);
      if (scoreEditText == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreText = rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.sub_et;
      RoundTextView subEditButton = rootView.findViewById(id);
      if (subEditButton == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.time_et;
      RoundTextView timeEditButton = rootView.findViewById(id);
      if (timeEditButton == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast last, so a layout whose top view is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view error.
      return new EducationDialogDriverScoreBinding((ConstraintLayout) rootView, addButton,
          cancelButton, cancelBackground, closeImage, scoreEditText, scoreText, subEditButton,
          subText, timeEditButton, timeText, titleView);
    }
    // For example, if the first five lookups succeed but score_tv is absent, id equals
    // R.id.score_tv here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
