/*
 * Wraps an inflated common_sdk_idiom_view_wx_image_animator layout and holds its four image views
 * as final fields, so callers can reach them directly. The inflate overloads create the view tree
 * and pass it to bind; bind can also take a root inflated elsewhere. bind looks up the four ids in
 * a fixed order and stops at the first one missing, reporting it by resource name in a
 * NullPointerException. Otherwise it stores the root, cast to ConstraintLayout, together with the
 * four views.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringDecoder;

public final class CommonSdkIdiomViewWxImageAnimatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bt;

  @NonNull
  public final ImageView cornFirst;

  @NonNull
  public final ImageView cornSecond;

  @NonNull
  public final ImageView wxIcon;

  private CommonSdkIdiomViewWxImageAnimatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bt, @NonNull ImageView cornFirst, @NonNull ImageView cornSecond,
      @NonNull ImageView wxIcon) {
    this.rootView = rootView;
    this.bt = bt;
    this.cornFirst = cornFirst;
    this.cornSecond = cornSecond;
    this.wxIcon = wxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomViewWxImageAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomViewWxImageAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked, and it needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.common_sdk_idiom_view_wx_image_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomViewWxImageAnimatorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Order is bt, corn_first, corn_second, wx_icon. If corn_first is absent, id still holds its
    // value at the break, so the message names corn_first even if later ids are also missing.
    missingId: {
      id = R.id.bt;
      ImageView bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.corn_first;
      ImageView cornFirst = rootView.findViewById(id);
      if (cornFirst == null) {
        break missingId;
      }

      id = R.id.corn_second;
      ImageView cornSecond = rootView.findViewById(id);
      if (cornSecond == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      // A root view that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CommonSdkIdiomViewWxImageAnimatorBinding((ConstraintLayout) rootView, bt,
          cornFirst, cornSecond, wxIcon);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The thrown message ends with the full resource name of the missing id.
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
