/*
 * Binds the education_dialog_ink_idiom layout, whose root holds a container, an ImageView and
 * three included item layouts. bind finds each child by an ink_dia_ id and stores it under a
 * shorter field name. Each included item is located as a plain View and then wrapped in its own
 * EducationInkImgIdiomItemBinding, so callers reach the views inside an item through that nested
 * binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogInkIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the nested binding for the item found at R.id.ink_dia_next1, not the View itself; the
   * item's root is reached through the nested binding.
   */
  @NonNull
  public final EducationInkImgIdiomItemBinding next1Item;

  @NonNull
  public final EducationInkImgIdiomItemBinding next2Item;

  @NonNull
  public final EducationInkImgIdiomItemBinding restartItem;

  /**
   * The constructor's parameter names follow the ink_dia_ ids, while the fields use the shorter
   * names; the order is container, image, next1, next2, restart.
   */
  private EducationDialogInkIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView inkDiaContainer, @NonNull ImageView inkDiaImg,
      @NonNull EducationInkImgIdiomItemBinding inkDiaNext1,
      @NonNull EducationInkImgIdiomItemBinding inkDiaNext2,
      @NonNull EducationInkImgIdiomItemBinding inkDiaRestart) {
    this.rootView = rootView;
    this.container = inkDiaContainer;
    this.imageView = inkDiaImg;
    this.next1Item = inkDiaNext1;
    this.next2Item = inkDiaNext2;
    this.restartItem = inkDiaRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogInkIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogInkIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned View is the layout root that bind expects.
    // When attachToParent is true, it is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.education_dialog_ink_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogInkIdiomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.ink_dia_container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ink_dia_img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ink_dia_next1;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested bind on the next step.
      View next1Item = rootView.findViewById(id);
      if (next1Item == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed a null view.
      EducationInkImgIdiomItemBinding binding_next1Item = EducationInkImgIdiomItemBinding.bind(next1Item);

      id = R.id.ink_dia_next2;
      View next2Item = rootView.findViewById(id);
      if (next2Item == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_next2Item = EducationInkImgIdiomItemBinding.bind(next2Item);

      id = R.id.ink_dia_restart;
      View restartItem = rootView.findViewById(id);
      if (restartItem == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_restartItem = EducationInkImgIdiomItemBinding.bind(restartItem);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EducationDialogInkIdiomBinding((ConstraintLayout) rootView, container, imageView,
          binding_next1Item, binding_next2Item, binding_restartItem);
    }
    // The reported name is the layout id, not the field name. For example, a missing restart item
    // is reported as ink_dia_restart, not restartItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
