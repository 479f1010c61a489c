/*
 * Gives typed access to the common_sdk_base_dialog_red_packet layout: a ConstraintLayout root with
 * four ImageViews and an inner ConstraintLayout. Either inflate overload, or a direct call to bind
 * with an existing view, produces the binding. bind looks up each id in a fixed order and throws
 * on the first missing one.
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

public final class CommonSdkBaseDialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeUrl;

  @NonNull
  public final ImageView fingerUrl;

  /**
   * This field shares the R.id.layout constant with the dialog binding in this package but is
   * typed as a plain ConstraintLayout. Here any ConstraintLayout or subclass under that id is
   * accepted.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView openUrl;

  @NonNull
  public final ImageView redPacketUrl;

  private CommonSdkBaseDialogRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeUrl, @NonNull ImageView fingerUrl, @NonNull ConstraintLayout layout,
      @NonNull ImageView openUrl, @NonNull ImageView redPacketUrl) {
    this.root = rootView;
    this.closeUrl = closeUrl;
    this.fingerUrl = fingerUrl;
    this.layout = layout;
    this.openUrl = openUrl;
    this.redPacketUrl = redPacketUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkBaseDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkBaseDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView below does the attaching, so
    // the returned root is the layout itself.
    View root = inflater.inflate(R.layout.common_sdk_base_dialog_red_packet, parent, false);
    if (attachToParent) {
      // A parent must be given whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkBaseDialogRedPacketBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing id is reported.
    int id;
    // Each null lookup leaves the labeled block with id set to the id that was not found.
    missingId: {
      id = R.id.closeUrl;
      ImageView closeUrl = rootView.findViewById(id);
      if (closeUrl == null) {
        break missingId;
      }

      id = R.id.fingerUrl;
      ImageView fingerUrl = rootView.findViewById(id);
      if (fingerUrl == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.openUrl;
      ImageView openUrl = rootView.findViewById(id);
      if (openUrl == null) {
        break missingId;
      }

      id = R.id.redPacketUrl;
      ImageView redPacketUrl = rootView.findViewById(id);
      if (redPacketUrl == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup has succeeded.
      return new CommonSdkBaseDialogRedPacketBinding((ConstraintLayout) rootView, closeUrl,
          fingerUrl, layout, openUrl, redPacketUrl);
    }
    // getResourceName gives the missing id's package:type/name form, which goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
