/*
 * Binds the top-genius game dialog layout and exposes seven children next to the ConstraintLayout
 * root: back and restart controls, an image, a container, a time text and two label texts. Control
 * runs from either inflate overload into bind. bind fetches every child by id, stops at the first
 * one that is absent and otherwise builds the binding through the private constructor. Field
 * order, constructor order and lookup order differ in this class, so each view is matched by
 * variable name, not position.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogTopGeniusGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RoundTextView containerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundTextView restartButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView titleText;

  /**
   * Four parameters are TextView and two are RoundTextView, so exchanging two of the same type in
   * the call from bind still compiles but wires the wrong view into the field.
   */
  private EducationDialogTopGeniusGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backText, @NonNull RoundTextView containerView,
      @NonNull ImageView imageView, @NonNull RoundTextView restartButton,
      @NonNull TextView timeText, @NonNull TextView topLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backText = backText;
    this.containerView = containerView;
    this.imageView = imageView;
    this.restartButton = restartButton;
    this.timeText = timeText;
    this.topLabel = topLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogTopGeniusGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogTopGeniusGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets its own root. It is attached to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.education_dialog_top_genius_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogTopGeniusGameBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported by its resource name.
    int id;
    // The lookup sequence begins with the view stored as topLabel, then title, then the five
    // top_genius_dialog ids. Whichever of these is missing first is the one reported, and the
    // lookups after it never run.
    missingId: {
      id = R.id.fuck;
      TextView topLabel = rootView.findViewById(id);
      if (topLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_back;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_container;
      RoundTextView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_restart;
      RoundTextView restartButton = rootView.findViewById(id);
      if (restartButton == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Arguments are reordered here to follow the constructor's parameter list rather than the
      // lookup sequence; the root cast requires a ConstraintLayout.
      return new EducationDialogTopGeniusGameBinding((ConstraintLayout) rootView, backText,
          containerView, imageView, restartButton, timeText, topLabel, titleText);
    }
    // The missing id is turned into its resource name so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
        .concat(missingId));
  }
}
