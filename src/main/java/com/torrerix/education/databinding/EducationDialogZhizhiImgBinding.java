/*
 * Binds the views of the education_dialog_zhizhi_img layout, either by inflating it or by taking a
 * root that is already inflated. Four children are then looked up by ID and kept as final fields
 * next to the root. Both inflate overloads end in bind, the one place where lookups happen, so a
 * layout missing any of the four IDs fails as soon as the binding is built rather than later. The
 * root must be a ConstraintLayout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogZhizhiImgBinding implements ViewBinding {
  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private EducationDialogZhizhiImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancelButton, @NonNull RoundTextView container,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static EducationDialogZhizhiImgBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Each lookup stores its ID in id before the null check, and breaking out of this labelled
    // block skips the return with id still holding the ID that failed. For example, a layout
    // lacking R.id.recycler leaves the block with id equal to R.id.recycler, and that resource
    // name ends the exception message.
    missingId: {
      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new EducationDialogZhizhiImgBinding((ConstraintLayout) rootView, cancelButton,
          container, recyclerView, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static EducationDialogZhizhiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogZhizhiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_zhizhi_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
