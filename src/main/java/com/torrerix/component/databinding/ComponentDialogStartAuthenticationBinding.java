/*
 * Holds typed references to the root and five child views of the start-authentication dialog
 * layout. Both inflate overloads inflate that layout and pass its root to bind. bind checks each
 * child by id in a fixed order and either returns the immutable binding or throws a
 * NullPointerException whose message ends with the resource name of the first missing child.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

public final class ComponentDialogStartAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  /**
   * Bound to R.id.content2 rather than an id matching the field name, as are tipIcon (R.id.ivTip)
   * and startAuthenButton (R.id.startAuthen); renaming one of these ids in the layout must be
   * mirrored in bind.
   */
  @NonNull
  public final RoundTextView contentButton;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final RoundTextView startAuthenButton;

  private ComponentDialogStartAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull RoundTextView contentButton,
      @NonNull ImageView tipIcon, @NonNull RoundTextView startAuthenButton) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentButton = contentButton;
    this.tipIcon = tipIcon;
    this.startAuthenButton = startAuthenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogStartAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so parent only supplies layout params and the
   * explicit addView does the attaching; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ComponentDialogStartAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_start_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogStartAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // The order close, content, content2, ivTip, startAuthen decides which id is reported when
    // several are missing, since the block breaks on the first null.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content2;
      RoundTextView contentButton = rootView.findViewById(id);
      if (contentButton == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView tipIcon = rootView.findViewById(id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.startAuthen;
      RoundTextView startAuthenButton = rootView.findViewById(id);
      if (startAuthenButton == null) {
        break missingId;
      }

      return new ComponentDialogStartAuthenticationBinding((ConstraintLayout) rootView, close,
          content, contentButton, tipIcon, startAuthenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
