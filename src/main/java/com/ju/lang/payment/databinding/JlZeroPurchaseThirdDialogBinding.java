/*
 * Gives typed access to the jl_zero_purchase_third_dialog layout's root and ten of its child
 * views. Both inflate overloads build the view tree and pass its root to bind. Bind looks up each
 * child by id and hands them all to the private constructor. If any id is missing, bind throws a
 * NullPointerException naming that id, so an instance is only made once every view is present.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

public final class JlZeroPurchaseThirdDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Fields are named differently from their ids: continueButton is continues, goToAppText is
   * go_to_app, titleText is title, and text1 to text3 are tv1 to tv3.
   */
  @NonNull
  public final RoundTextView continueButton;

  @NonNull
  public final RoundConstraintLayout dialogLayout;

  @NonNull
  public final TextView goToAppText;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private JlZeroPurchaseThirdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView continues, @NonNull RoundConstraintLayout dialogLayout,
      @NonNull TextView goToApp, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    // Several parameters share a type, so the order of bind's arguments decides which view lands
    // in which field.
    this.root = rootView;
    this.continueButton = continues;
    this.dialogLayout = dialogLayout;
    this.goToAppText = goToApp;
    this.icon1 = iv1;
    this.icon2 = iv2;
    this.icon3 = iv3;
    this.titleText = title;
    this.text1 = tv1;
    this.text2 = tv2;
    this.text3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JlZeroPurchaseThirdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlZeroPurchaseThirdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, so bind gets the
    // dialog's own tree while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.jl_zero_purchase_third_dialog, parent, false);
    // Attaching when asked needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlZeroPurchaseThirdDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the one that failed. If iv2 were
    // absent, continues through iv1 would pass, the iv2 lookup would return null, and the throw
    // would report iv2.
    missingId: {
      id = R.id.continues;
      RoundTextView continues = rootView.findViewById(id);
      if (continues == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      RoundConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.go_to_app;
      TextView goToApp = rootView.findViewById(id);
      if (goToApp == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      return new JlZeroPurchaseThirdDialogBinding((ConstraintLayout) rootView, continues,
          dialogLayout, goToApp, iv1, iv2, iv3, title, tv1, tv2, tv3);
    }
    // getResourceName turns the int id into its package:type/entry name, which becomes the end of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
