/*
 * Binds the education_dialog_happy_entry layout: a ConstraintLayout root, two RoundTextView
 * buttons, three ImageViews and one TextView. Both inflate overloads hand the new view tree to
 * bind. bind looks up six ids in a fixed order and either builds the binding with public final
 * fields or throws with the first missing id's name.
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

public final class EducationDialogHappyEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView neverText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Private and called only by bind after every lookup passed, so all six child fields are
   * non-null.
   */
  private EducationDialogHappyEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView containerButton, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView neverText, @NonNull ImageView titleImage,
      @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.neverText = neverText;
    this.titleImage = titleImage;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogHappyEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogHappyEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the root get layout params from parent while the
    // call still returns the root, not parent.
    View root = inflater.inflate(R.layout.education_dialog_happy_entry, parent, false);
    // A true attachToParent with a null parent would fail on addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogHappyEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still set, so only the first missing view is reported
    // even if others are missing too.
    missingId: {
      id = R.id.container;
      RoundTextView containerButton = (RoundTextView) rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView firstImage = (ImageView) rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView secondImage = (ImageView) rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.never;
      TextView neverText = (TextView) rootView.findViewById(id);
      if (neverText == null) {
        break missingId;
      }

      // In this layout R.id.title must be an ImageView. A TextView under that id here would throw
      // ClassCastException at this cast.
      id = R.id.title;
      ImageView titleImage = (ImageView) rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = (RoundTextView) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast needs the layout's top view to
      // be a ConstraintLayout.
      return new EducationDialogHappyEntryBinding((ConstraintLayout) rootView, containerButton,
          firstImage, secondImage, neverText, titleImage, yesButton);
    }
    // The resource name, for example one ending in id/yes when yesButton is absent, goes at the
    // end of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
