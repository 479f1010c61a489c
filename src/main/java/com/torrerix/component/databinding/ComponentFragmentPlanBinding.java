/*
 * Binds the component_fragment_plan layout, whose root is a RelativeLayout rather than a
 * LinearLayout. It exposes three ImageViews (aivPlanAdd, aivSort, ivBackground), the RecyclerView
 * rl and the TextView tvClockNull. The inflate overloads build the tree, and bind() resolves all
 * five children by id in one call.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentFragmentPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aivPlanAdd;

  @NonNull
  public final ImageView aivSort;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final TextView tvClockNull;

  private ComponentFragmentPlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aivPlanAdd, @NonNull ImageView aivSort, @NonNull ImageView ivBackground, @NonNull RecyclerView rl, @NonNull TextView tvClockNull) {
    this.rootView = rootView;
    this.aivPlanAdd = aivPlanAdd;
    this.aivSort = aivSort;
    this.ivBackground = ivBackground;
    this.rl = rl;
    this.tvClockNull = tvClockNull;
  }

  /**
   * Returns RelativeLayout, a narrower type than the View declared by ViewBinding, so callers can
   * use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentPlanBinding bind(@NonNull View rootView) {
    // Lookup order must match the constructor's parameter order. The three ImageViews share a
    // type, so a swap would compile and bind the wrong image.
    return new ComponentFragmentPlanBinding((RelativeLayout) rootView, rootView.findViewById(R.id.aivPlanAdd), rootView.findViewById(R.id.aivSort), rootView.findViewById(R.id.ivBackground), rootView.findViewById(R.id.rl), rootView.findViewById(R.id.tvClockNull));
  }
}
