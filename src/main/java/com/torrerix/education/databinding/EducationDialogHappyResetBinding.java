/*
 * Binds the education_dialog_happy_reset layout: a ConstraintLayout root with three TextViews, two
 * RoundTextViews and four plain Views. inflate creates the tree and bind resolves all nine ids in
 * order. bind stores them in public final fields, or throws with the name of the first id it could
 * not find.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogHappyResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final RoundTextView containerView;

  /**
   * The four line views are held as plain View, so any view type under R.id.line1 through
   * R.id.line4 is accepted.
   */
  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final View line4View;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timerText;

  /**
   * Only bind calls this, after all nine lookups succeeded, so no field is null.
   */
  private EducationDialogHappyResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bigText, @NonNull RoundTextView button,
      @NonNull RoundTextView containerView, @NonNull View line1View, @NonNull View line2View,
      @NonNull View line3View, @NonNull View line4View, @NonNull TextView scoreText,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.button = button;
    this.containerView = containerView;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.line4View = line4View;
    this.scoreText = scoreText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogHappyResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogHappyResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params from parent and
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.education_dialog_happy_reset, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogHappyResetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it means id names
    // the lookup that failed.
    missingId: {
      id = R.id.big;
      TextView bigText = (TextView) rootView.findViewById(id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.btn;
      RoundTextView button = (RoundTextView) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView containerView = (RoundTextView) rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is needed because the field type is View, so this lookup can fail only by
      // returning null, not by a ClassCastException.
      View line1View = rootView.findViewById(id);
      if (line1View == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3View = rootView.findViewById(id);
      if (line3View == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4View = rootView.findViewById(id);
      if (line4View == null) {
        break missingId;
      }

      id = R.id.score;
      TextView scoreText = (TextView) rootView.findViewById(id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timerText = (TextView) rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // With all nine views found, the only remaining failure is a ClassCastException if the root
      // is not a ConstraintLayout.
      return new EducationDialogHappyResetBinding((ConstraintLayout) rootView, bigText, button,
          containerView, line1View, line2View, line3View, line4View, scoreText, timerText);
    }
    // getResourceName maps the id to its full name, so a missing timer view gives a message ending
    // in id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
