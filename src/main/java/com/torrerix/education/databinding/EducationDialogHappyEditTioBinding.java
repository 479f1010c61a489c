/*
 * Binds the education_dialog_happy_edit_tio layout, whose ConstraintLayout root holds two
 * RoundTextView children. inflate creates the view tree and passes it to bind, which finds both
 * views by id in order. bind either returns the binding or throws with the name of the first
 * missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogHappyEditTioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final RoundTextView containerView;

  /**
   * Called only from bind, once both views were found and cast.
   */
  private EducationDialogHappyEditTioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView button, @NonNull RoundTextView containerView) {
    this.rootView = rootView;
    this.button = button;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogHappyEditTioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogHappyEditTioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach set to false, the inflater still returns the root itself, which
    // bind requires. Attaching happens afterwards only if it was asked for, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.education_dialog_happy_edit_tio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogHappyEditTioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block holds the success path. Breaking out skips the return and leaves id set to
    // the lookup that failed, so with btn present and container missing, id is R.id.container.
    missingId: {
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

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new EducationDialogHappyEditTioBinding((ConstraintLayout) rootView, button,
          containerView);
    }
    // getResourceName turns the numeric id into a readable name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
