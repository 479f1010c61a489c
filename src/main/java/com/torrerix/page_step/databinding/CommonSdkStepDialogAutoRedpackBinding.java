/*
 * Wraps an inflated common_sdk_step_dialog_auto_redpack layout and holds thirteen child views as
 * final fields: text views, image views, rounded text views, a RoundConstraintLayout and one plain
 * View. Both inflate overloads create the tree and pass it to bind. bind looks up the thirteen ids
 * one after another and either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. Because of this check, every field
 * of a constructed instance is non-null and belongs to the tree under the root given to bind.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringDecoder;

public final class CommonSdkStepDialogAutoRedpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountDetail;

  /**
   * Typed only as View, so callers must cast it before using any subclass API.
   */
  @NonNull
  public final View border;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView doubleMoney;

  @NonNull
  public final RoundTextView doubleTv;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView payouts;

  @NonNull
  public final ImageView redPackIcon;

  @NonNull
  public final TextView redPackTv;

  @NonNull
  public final ImageView weixinIcon;

  /**
   * Takes each view in the same order that bind finds them, which keeps the argument list and the
   * lookup order easy to compare when a view is added or removed.
   */
  private CommonSdkStepDialogAutoRedpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull TextView accountDetail, @NonNull View border,
      @NonNull ImageView close, @NonNull TextView countTv, @NonNull TextView doubleMoney,
      @NonNull RoundTextView doubleTv, @NonNull ImageView guideIv,
      @NonNull RoundConstraintLayout layout, @NonNull RoundTextView payouts,
      @NonNull ImageView redPackIcon, @NonNull TextView redPackTv, @NonNull ImageView weixinIcon) {
    this.rootView = rootView;
    this.account = account;
    this.accountDetail = accountDetail;
    this.border = border;
    this.close = close;
    this.countTv = countTv;
    this.doubleMoney = doubleMoney;
    this.doubleTv = doubleTv;
    this.guideIv = guideIv;
    this.layout = layout;
    this.payouts = payouts;
    this.redPackIcon = redPackIcon;
    this.redPackTv = redPackTv;
    this.weixinIcon = weixinIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepDialogAutoRedpackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogAutoRedpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only affects the layout params here. The
    // branch below attaches by hand and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_auto_redpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogAutoRedpackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Every step first overwrites id and then searches, so at any break id holds the id of the
    // lookup that failed. For example, if count_tv is absent, account, account_detail, border and
    // close have already been found, the break comes at count_tv, and the message names count_tv
    // even if later ids such as payouts are also missing.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_detail;
      TextView accountDetail = rootView.findViewById(id);
      if (accountDetail == null) {
        break missingId;
      }

      id = R.id.border;
      // A plain View lookup accepts any view type with this id.
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.double_money;
      TextView doubleMoney = rootView.findViewById(id);
      if (doubleMoney == null) {
        break missingId;
      }

      id = R.id.double_tv;
      RoundTextView doubleTv = rootView.findViewById(id);
      if (doubleTv == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.payouts;
      RoundTextView payouts = rootView.findViewById(id);
      if (payouts == null) {
        break missingId;
      }

      // The id names keep their mixed case, as in redPack_icon and redPack_tv, and must match the
      // layout exactly.
      id = R.id.redPack_icon;
      ImageView redPackIcon = rootView.findViewById(id);
      if (redPackIcon == null) {
        break missingId;
      }

      id = R.id.redPack_tv;
      TextView redPackTv = rootView.findViewById(id);
      if (redPackTv == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = rootView.findViewById(id);
      if (weixinIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The order of
      // the arguments must match the constructor's parameters, since several of them share the
      // same type and a swap would not fail to compile.
      return new CommonSdkStepDialogAutoRedpackBinding((ConstraintLayout) rootView, account,
          accountDetail, border, close, countTv, doubleMoney, doubleTv, guideIv, layout, payouts,
          redPackIcon, redPackTv, weixinIcon);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of whichever id failed the lookup first.
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
