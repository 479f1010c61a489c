/*
 * Wraps an inflated common_sdk_idiom_view_judge_correct layout and exposes its emoji image, its
 * RoundConstraintLayout container and its text view as final fields. Inflation with or without a
 * parent flows into bind. bind looks up each view by id beneath the given root and either builds
 * the binding or throws a NullPointerException that names the first id it could not find. An
 * instance therefore never holds a null view, and its root is always the ConstraintLayout passed
 * to bind.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;

import unnamed.StringDecoder;

public final class CommonSdkIdiomViewJudgeCorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiIv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView tv;

  private CommonSdkIdiomViewJudgeCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiIv, @NonNull RoundConstraintLayout layout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.emojiIv = emojiIv;
    this.layout = layout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomViewJudgeCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomViewJudgeCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.common_sdk_idiom_view_judge_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomViewJudgeCorrectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order emoji_iv, layout, tv. If both layout and tv are absent, the
    // exception names layout, because the break happens before tv is tried.
    missingId: {
      id = R.id.emoji_iv;
      ImageView emojiIv = rootView.findViewById(id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new CommonSdkIdiomViewJudgeCorrectBinding((ConstraintLayout) rootView, emojiIv, layout,
          tv);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
  }
}
