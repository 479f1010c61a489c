/*
 * Binds the component_dialog_idiom_true layout used by IdiomTrueDialog: a LinearLayout root with
 * the TextViews title and next. inflate builds the tree and bind() finds both views by id. The
 * dialog only styles and wires next, so the title keeps the text the layout gives it.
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

public final class ComponentDialogIdiomTrueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView title;
  @NonNull
  public final TextView next;

  private ComponentDialogIdiomTrueBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView next) {
    this.rootView = rootView;
    this.title = title;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogIdiomTrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogIdiomTrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. IdiomTrueDialog calls the single-argument overload, and the
    // dialog's setContentView attaches the root later.
    View root = inflater.inflate(R.layout.component_dialog_idiom_true, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogIdiomTrueBinding bind(@NonNull View rootView) {
    return new ComponentDialogIdiomTrueBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.next));
  }
}
