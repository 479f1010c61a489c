/*
 * Inflates the education_dialog_exam_checkout layout and keeps typed references to its root and
 * five children: two buttons, two text views and an image. Unlike a plain ConstraintLayout root,
 * this layout's root is a RoundConstraintLayout, and getRoot returns that narrower type. The
 * inflate overloads feed the new tree to bind, which finds the children by id in a fixed order and
 * throws on the first one missing.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogExamCheckoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final RoundTextView closeButton;

  @NonNull
  public final RoundTextView retryButton;

  /**
   * Bound to R.id.textView57.
   */
  @NonNull
  public final TextView resultText;

  /**
   * Bound to R.id.textView86.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Bound to R.id.transitionImage, an id written in camel case where the others use lowercase.
   */
  @NonNull
  public final ImageView transitionImage;

  private EducationDialogExamCheckoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView closeButton, @NonNull RoundTextView retryButton,
      @NonNull TextView resultText, @NonNull TextView statusText,
      @NonNull ImageView transitionImage) {
    this.root = rootView;
    this.closeButton = closeButton;
    this.retryButton = retryButton;
    this.resultText = resultText;
    this.statusText = statusText;
    this.transitionImage = transitionImage;
  }

  /**
   * Narrows the View return type required by ViewBinding to RoundConstraintLayout, so callers
   * reach its own methods without a cast.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogExamCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout root rather than the parent. A true
   * attachToParent adds it afterwards and needs a non-null parent.
   */
  @NonNull
  public static EducationDialogExamCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_exam_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run close, retry, textView57, textView86, transitionImage; the first one that returns
   * null decides which id the exception reports.
   */
  @NonNull
  public static EducationDialogExamCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close;
      RoundTextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.retry;
      RoundTextView retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.textView86;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.transitionImage;
      ImageView transitionImage = rootView.findViewById(id);
      if (transitionImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RoundConstraintLayout; a plain ConstraintLayout
      // root would throw ClassCastException here.
      return new EducationDialogExamCheckoutBinding((RoundConstraintLayout) rootView, closeButton,
          retryButton, resultText, statusText, transitionImage);
    }
    // For example, with close and retry found but textView57 absent, id is R.id.textView57 and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
