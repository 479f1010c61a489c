/*
 * Binds the component_activity_sort layout: a LinearLayout root holding the button btnDone and the
 * RecyclerView rvSort. Either inflate overload creates the view tree and hands it to bind().
 * bind() reads the two children by id once and keeps them in final fields for the life of the
 * binding.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentActivitySortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView rvSort;

  private ComponentActivitySortBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView rvSort) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvSort = rvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivitySortBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws ClassCastException. Children are found by
    // id anywhere below the root, not only among its direct children.
    return new ComponentActivitySortBinding((LinearLayout) rootView, rootView.findViewById(R.id.btnDone), rootView.findViewById(R.id.rvSort));
  }
}
