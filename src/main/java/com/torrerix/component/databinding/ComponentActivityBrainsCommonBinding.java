/*
 * Holds direct references to the views of the component_activity_brains_common layout. inflate
 * creates the view tree and hands its root to bind. bind finds each child by id once and keeps it
 * in a final field. The root must be a ConstraintLayout, or the cast in bind fails.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

public final class ComponentActivityBrainsCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View themeView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView hintView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View placeholder;
  @NonNull
  public final RoundTextView button;

  private ComponentActivityBrainsCommonBinding(@NonNull ConstraintLayout rootView, @NonNull View themeView, @NonNull TextView titleText, @NonNull TextView hintView, @NonNull RecyclerView recyclerView, @NonNull View placeholder, @NonNull RoundTextView button) {
    this.rootView = rootView;
    this.themeView = themeView;
    this.titleText = titleText;
    this.hintView = hintView;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityBrainsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the XML root are not applied through a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityBrainsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so inflate returns the root rather
    // than the parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_activity_brains_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityBrainsCommonBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's order; themeView and placeholder are both View, so
    // swapping them would still compile.
    return new ComponentActivityBrainsCommonBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.theme_view),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.hint_view),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.placeholder),
        rootView.findViewById(R.id.button));
  }
}
