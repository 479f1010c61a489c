/*
 * Binds the component_view_horizontal_image layout: a LinearLayout root with the TextViews title
 * and more and a RecyclerView. inflate builds the tree, and bind() fetches the three children by
 * id once. Host code then reaches them through typed final fields.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentViewHorizontalImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind(), and every field is read from
   * the root that bind() was given.
   */
  private ComponentViewHorizontalImageBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_view_horizontal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewHorizontalImageBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor's order: more, recyclerView, title. more and title are both
    // TextViews, so swapping them would still compile.
    return new ComponentViewHorizontalImageBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.more), rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.title));
  }
}
