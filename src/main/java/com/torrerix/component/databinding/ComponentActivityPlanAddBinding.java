/*
 * Holds typed references to the views of the component_activity_plan_add layout: a LinearLayout
 * root with the button btnSave and the EditTexts etContent and etTitle. Both inflate overloads end
 * in bind(), which casts the root and looks each child up by id once. After that, callers reach
 * the views through final fields instead of calling findViewById again.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentActivityPlanAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  private ComponentActivityPlanAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText etContent, @NonNull EditText etTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etContent = etContent;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityPlanAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityPlanAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params. Attaching,
    // when asked, is done by addView below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.component_activity_plan_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityPlanAddBinding bind(@NonNull View rootView) {
    return new ComponentActivityPlanAddBinding((LinearLayout) rootView, rootView.findViewById(R.id.btnSave), rootView.findViewById(R.id.etContent), rootView.findViewById(R.id.etTitle));
  }
}
