/*
 * Holds typed references to the RecyclerView and the RoundTextView of the
 * education_view_zhuang_yuan_answers layout, plus its ConstraintLayout root. Both inflate
 * overloads end in bind, which returns a complete instance or throws for the first missing id.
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

public final class EducationViewZhuangYuanAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RoundTextView actionButton;

  /**
   * The roundTextView5 argument is stored as actionButton.
   */
  private EducationViewZhuangYuanAnswersBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView listView, @NonNull RoundTextView roundTextView5) {
    this.root = root;
    this.listView = listView;
    this.actionButton = roundTextView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, so attachToParent true requires a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.education_view_zhuang_yuan_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The view with id roundTextView5 becomes actionButton; if list was missing, this lookup
      // never runs.
      id = R.id.roundTextView5;
      RoundTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new EducationViewZhuangYuanAnswersBinding((ConstraintLayout) rootView, listView,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of whichever id broke out of the block.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
