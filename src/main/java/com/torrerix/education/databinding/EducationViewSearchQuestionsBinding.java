/*
 * Wraps the search-questions layout, a ConstraintLayout root with two RoundImageView children for
 * capture search and text search. inflate creates the tree, then bind resolves captureSearchRoot
 * and textSearchRoot by id, in that order. The binding is built only when both exist. A missing
 * child throws a NullPointerException whose message ends with the resource name of that id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * ViewBinding for {@code education_view_search_questions.xml} layout file.
 */
public final class EducationViewSearchQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView captureSearchRoot;

  @NonNull
  public final RoundImageView textSearchRoot;

  /**
   * Both children share the RoundImageView type, so argument order alone decides which field gets
   * which view; bind passes the capture view first, then the text view.
   */
  private EducationViewSearchQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView captureSearchRoot, @NonNull RoundImageView textSearchRoot) {
    this.rootView = rootView;
    this.captureSearchRoot = captureSearchRoot;
    this.textSearchRoot = textSearchRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewSearchQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewSearchQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_search_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewSearchQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.captureSearchRoot;
      RoundImageView captureSearchRoot = rootView.findViewById(id);
      if (captureSearchRoot == null) {
        break missingId;
      }

      // If both ids were absent, this lookup never runs and only captureSearchRoot is reported.
      id = R.id.textSearchRoot;
      RoundImageView textSearchRoot = rootView.findViewById(id);
      if (textSearchRoot == null) {
        break missingId;
      }

      return new EducationViewSearchQuestionsBinding((ConstraintLayout) rootView, captureSearchRoot,
          textSearchRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is a prefix from StringDecoder followed by the resource name of the
    // missing view.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
