/*
 * Binds the wrong-notes add-subject dialog layout. It gives typed access to an add icon, cancel
 * and confirm buttons, a RoundLinearLayout container, an EditText for the subject name and two
 * text labels beside the ConstraintLayout root. Callers inflate through either overload, both
 * ending in bind, which resolves the seven children in sequence and constructs the binding only
 * after every lookup succeeds. Lookups search only this root's subtree, so ids such as cancel or
 * confirm that other dialog layouts also use resolve within this layout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogWrongNotesAddSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final EditText subjectInput;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * labelText and hintText are both TextView, and cancelButton and confirmButton are both
   * RoundTextView, so either pair could be swapped in the call from bind without a compile error.
   */
  private EducationDialogWrongNotesAddSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull RoundTextView cancelButton,
      @NonNull RoundTextView confirmButton, @NonNull RoundLinearLayout contentLayout,
      @NonNull EditText subjectInput, @NonNull TextView labelText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.subjectInput = subjectInput;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogWrongNotesAddSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogWrongNotesAddSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind requires.
    // The separate addView runs only when attaching is requested, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.education_dialog_wrong_notes_add_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogWrongNotesAddSubjectBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported by its resource name.
    int id;
    // Reassigning id before each lookup is what lets the code after the block report the right
    // view. Example: if subjectName is missing, id holds R.id.subjectName at the break, the four
    // lookups before it have already succeeded, and the two after it are skipped.
    missingId: {
      id = R.id.addIcon;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.roundLinearLayout5;
      RoundLinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subjectName;
      // The view under subjectName must be an EditText or a subclass; any other type fails at this
      // assignment with ClassCastException.
      EditText subjectInput = rootView.findViewById(id);
      if (subjectInput == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast then requires the root to be a
      // ConstraintLayout.
      return new EducationDialogWrongNotesAddSubjectBinding((ConstraintLayout) rootView, addIcon,
          cancelButton, confirmButton, contentLayout, subjectInput, labelText, hintText);
    }
    // The failing id is turned into its resource name so the exception names the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
