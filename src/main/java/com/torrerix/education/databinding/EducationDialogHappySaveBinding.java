/*
 * Binds the education_dialog_happy_save layout: a ConstraintLayout root with two TextViews and two
 * RoundTextViews. inflate builds the tree and passes it to bind. bind looks up four ids in a fixed
 * order, then either returns a binding whose public final fields hold the views or throws with the
 * first missing id's name.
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

public final class EducationDialogHappySaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Called only from bind after all four views were found, so every field is non-null.
   */
  private EducationDialogHappySaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull RoundTextView containerButton,
      @NonNull TextView tipText, @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.containerButton = containerButton;
    this.tipText = tipText;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller must add getRoot to a container or dialog
   * itself.
   */
  @NonNull
  public static EducationDialogHappySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogHappySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent and returns the root,
    // which bind then binds. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.education_dialog_happy_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogHappySaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so with cancel and
    // container present but tip missing, id is R.id.tip.
    missingId: {
      id = R.id.cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView containerButton = (RoundTextView) rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = (RoundTextView) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new EducationDialogHappySaveBinding((ConstraintLayout) rootView, cancelText,
          containerButton, tipText, yesButton);
    }
    // The readable resource name of the missing id is appended to the message of the
    // NullPointerException that reaches callers of bind and both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
