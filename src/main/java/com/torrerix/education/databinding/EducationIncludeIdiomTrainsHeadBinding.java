/*
 * Wraps the education_include_idiom_trains_head layout, exposing its head image and text view as
 * final fields next to the ConstraintLayout root returned by getRoot. The one-argument inflate
 * forwards to the three-argument form with no parent, which inflates the layout and then calls
 * bind to resolve the children by id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationIncludeIdiomTrainsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView trainsHead;

  @NonNull
  public final TextView trainsTv;

  private EducationIncludeIdiomTrainsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView trainsHead, @NonNull TextView trainsTv) {
    this.root = rootView;
    this.trainsHead = trainsHead;
    this.trainsTv = trainsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationIncludeIdiomTrainsHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trains_head;
      ImageView trainsHead = rootView.findViewById(id);
      if (trainsHead == null) {
        break missingId;
      }

      id = R.id.trains_tv;
      TextView trainsTv = rootView.findViewById(id);
      if (trainsTv == null) {
        break missingId;
      }

      return new EducationIncludeIdiomTrainsHeadBinding((ConstraintLayout) rootView, trainsHead,
          trainsTv);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, in the form package:id/trains_tv when the text view is missing, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static EducationIncludeIdiomTrainsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIncludeIdiomTrainsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_include_idiom_trains_head, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the no-parent
    // overload always passes false, so addView is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
