/*
 * Binds the education_dialog_jian_li_salary layout, exposing a container, two TextViews (dis and
 * yes) and two WheelPicker views (hi and low) under a ConstraintLayout root. bind resolves the
 * five children in order and returns a binding only if all are present, throwing for the first
 * that is not. Both inflate overloads create the views and delegate to bind.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogJianLiSalaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView dis;

  /**
   * WheelPicker comes from the com.aigestudio.wheelpicker library, so the layout must declare
   * these views with that class.
   */
  @NonNull
  public final WheelPicker hi;

  @NonNull
  public final WheelPicker low;

  @NonNull
  public final TextView yes;

  /**
   * Private, so any binding comes from bind and has all five final fields set to non-null views.
   */
  private EducationDialogJianLiSalaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull TextView dis, @NonNull WheelPicker hi,
      @NonNull WheelPicker low, @NonNull TextView yes) {
    this.rootView = rootView;
    this.container = container;
    this.dis = dis;
    this.hi = hi;
    this.low = low;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned when inflating unattached, which is the view
    // bind must receive. When attachToParent is true, parent must be non-null for the addView that
    // follows.
    View root = inflater.inflate(R.layout.education_dialog_jian_li_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogJianLiSalaryBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by resource name.
    int id;
    // The order of the lookups matters for error reporting. If hi and low are both missing, only
    // hi is named, because the first null ends the block.
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.hi;
      WheelPicker hi = rootView.findViewById(id);
      if (hi == null) {
        break missingId;
      }

      id = R.id.low;
      WheelPicker low = rootView.findViewById(id);
      if (low == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new EducationDialogJianLiSalaryBinding((ConstraintLayout) rootView, container, dis, hi,
          low, yes);
    }
    // id still holds the value set just before the failed lookup, so a missing yes view is
    // reported by the name of R.id.yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
