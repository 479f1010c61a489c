/*
 * Binds the dialog_time_picker layout for TimePickerDialog: a LinearLayout root with a TimePicker
 * and the TextViews cancel and confirm. inflate creates the tree, and bind() resolves the three
 * children by id. TimePickerDialog switches the picker to 24-hour display and hands the picker
 * itself to its callback on confirm.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TimePicker timePicker;
  @NonNull
  public final TextView cancel;
  @NonNull
  public final TextView confirm;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TimePicker timePicker,
      @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.timePicker = timePicker;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // The picker's layout id is time_picker while the field is timePicker. cancel and confirm
    // share a type, so their argument order must follow the constructor.
    return new DialogTimePickerBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.time_picker), rootView.findViewById(R.id.cancel),
        rootView.findViewById(R.id.confirm));
  }
}
