/*
 * Keeps the views of the component_activity_calendar layout: two buttons, a month grid and two
 * text views. After inflation, bind looks each one up by id once. The root is cast to
 * LinearLayout, so a layout with a different root type fails at that cast.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final GridLayout glMonth;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ComponentActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete, @NonNull Button btnEdit, @NonNull GridLayout glMonth, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.glMonth = glMonth;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the call returns its root; addView then
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityCalendarBinding bind(@NonNull View rootView) {
    // btnDelete and btnEdit share a type, as do tvCount and tvTitle, so only the argument order
    // keeps each id on its own field.
    return new ComponentActivityCalendarBinding((LinearLayout) rootView, rootView.findViewById(R.id.btnDelete), rootView.findViewById(R.id.btnEdit), rootView.findViewById(R.id.glMonth), rootView.findViewById(R.id.tvCount), rootView.findViewById(R.id.tvTitle));
  }
}
