/*
 * Binds the component_dialog_idiom_fault layout for IdiomFaultDialog: a LinearLayout root with the
 * TextViews title, restart and next. The inflate overloads create the tree and pass it to bind(),
 * which finds the three views by id. The dialog then recolors next and attaches the two click
 * handlers.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

public final class ComponentDialogIdiomFaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView restart;
  @NonNull
  public final TextView next;

  private ComponentDialogIdiomFaultBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView restart, @NonNull TextView next) {
    this.rootView = rootView;
    this.title = title;
    this.restart = restart;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogIdiomFaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogIdiomFaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_dialog_idiom_fault, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogIdiomFaultBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor order title, restart, next. All three are TextViews, so
    // swapping two lookups would still compile but would wire the buttons to the wrong handlers.
    return new ComponentDialogIdiomFaultBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.restart),
        rootView.findViewById(R.id.next));
  }
}
