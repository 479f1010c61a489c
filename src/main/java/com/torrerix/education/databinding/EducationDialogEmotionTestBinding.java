/*
 * Inflates the education_dialog_emotion_test layout and keeps typed references to its
 * ConstraintLayout root and three RoundTextView children. Inflation goes through bind, which
 * checks the ids cancel, container and yes in that order and throws on the first one it cannot
 * find, naming that id.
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

public final class EducationDialogEmotionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView cancelButton;

  /**
   * Bound to R.id.container and typed as RoundTextView, so that id must be a
   * RoundTextView-compatible view, not a view group.
   */
  @NonNull
  public final RoundTextView containerButton;

  /**
   * Bound to R.id.yes.
   */
  @NonNull
  public final RoundTextView confirmButton;

  private EducationDialogEmotionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancelButton, @NonNull RoundTextView containerButton,
      @NonNull RoundTextView confirmButton) {
    this.root = rootView;
    this.cancelButton = cancelButton;
    this.containerButton = containerButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogEmotionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the return value the inflated root. A true attachToParent then adds
   * it by hand and needs a non-null parent.
   */
  @NonNull
  public static EducationDialogEmotionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_emotion_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogEmotionTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new EducationDialogEmotionTestBinding((ConstraintLayout) rootView, cancelButton,
          containerButton, confirmButton);
    }
    // id holds the failing lookup: with cancel and container present but yes absent, the message
    // names R.id.yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
