/*
 * Binds the education_view_gold_top_timer layout and exposes its ConstraintLayout root plus six
 * children: ImageViews add, edit and round, a Banner, a RoundTextView named container and a
 * TextView tip. inflate creates the tree unattached and passes it to bind, which finds each child
 * once by id in the order add, banner, container, edit, round, tip. The binding is constructed
 * only if all six are found; the first absent one aborts with a NullPointerException naming its
 * resource.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.youth.banner.Banner;

import unnamed.StringDecoder;

public final class EducationViewGoldTopTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final Banner banner;

  /**
   * container is a child RoundTextView, not the root; the root is reached only through getRoot.
   */
  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView round;

  @NonNull
  public final TextView tip;

  private EducationViewGoldTopTimerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull Banner banner, @NonNull RoundTextView container, @NonNull ImageView edit,
      @NonNull ImageView round, @NonNull TextView tip) {
    this.rootView = rootView;
    this.add = add;
    this.banner = banner;
    this.container = container;
    this.edit = edit;
    this.round = round;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the root is
    // added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.education_view_gold_top_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each check breaks out at once, so a missing banner means container, edit, round and tip are
    // never looked up, and id is left at R.id.banner for the message.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.banner;
      // The generic findViewById result is cast to Banner on assignment, so a view with this id of
      // another type throws ClassCastException here rather than breaking out.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.round;
      ImageView round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order; the root cast to
      // ConstraintLayout fails for any other root type.
      return new EducationViewGoldTopTimerBinding((ConstraintLayout) rootView, add, banner, container,
          edit, round, tip);
    }
    // The resource name of the id that failed is appended to the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
