/*
 * Binds the education_item_jian_li_model layout, a ConstraintLayout root with one RoundTextView,
 * and gives callers both as typed references. Callers either inflate it, which builds the layout
 * and delegates to bind, or call bind on an existing tree. bind fails with the resource name if
 * the child is missing.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemJianLiModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Backed by the view with id container.
   */
  @NonNull
  public final RoundTextView container;

  private EducationItemJianLiModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemJianLiModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemJianLiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attaching through addView keeps the return value the layout's
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_item_jian_li_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemJianLiModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout or a subclass.
      return new EducationItemJianLiModelBinding((ConstraintLayout) rootView, container);
    }
    // With a single lookup, id here can only be R.id.container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
