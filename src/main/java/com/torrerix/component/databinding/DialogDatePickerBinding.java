/*
 * Binds the dialog_date_picker layout for DatePickerDialog: a LinearLayout root holding a
 * DatePicker and the TextViews cancel and confirm. The inflate overloads build the tree, and
 * bind() finds the three children by id. The dialog reads the picker's date when confirm is
 * clicked.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final DatePicker datePicker;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final TextView confirm;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; BaseDialog.onCreate passes the root to setContentView, which
    // places it in the dialog window.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // The layout id is date_picker in snake case while the field is datePicker, so renaming the id
    // means changing both this lookup and the layout together.
    return new DialogDatePickerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.date_picker), rootView.findViewById(R.id.cancel),
        rootView.findViewById(R.id.confirm));
  }
}
