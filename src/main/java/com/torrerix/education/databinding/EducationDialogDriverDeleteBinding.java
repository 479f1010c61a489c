/*
 * Inflates the education_dialog_driver_delete layout and keeps typed references to its root and
 * four child views, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and pass it to bind, which resolves each child by id in a fixed order and
 * constructs the instance. bind can also be called directly on a tree inflated elsewhere. The
 * references are final, so an instance stays tied to the one view tree it was built from.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogDriverDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundCircleView cancelBackground;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private EducationDialogDriverDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addButton, @NonNull RoundTextView cancelButton,
      @NonNull RoundCircleView cancelBackground, @NonNull TextView titleView) {
    this.root = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.cancelBackground = cancelBackground;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogDriverDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root rather than the
   * parent, while the parent still supplies layout params; attaching happens by hand afterwards,
   * so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static EducationDialogDriverDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_driver_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDriverDeleteBinding bind(@NonNull View rootView) {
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

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all four lookups succeed.
      return new EducationDialogDriverDeleteBinding((ConstraintLayout) rootView, addButton,
          cancelButton, cancelBackground, titleView);
    }
    // id still holds the lookup that failed: if add is found but cancel is not, the message ends
    // with the resource name of R.id.cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
