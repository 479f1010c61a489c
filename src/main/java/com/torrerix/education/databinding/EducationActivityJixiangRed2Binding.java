/*
 * Holds direct references to the views of the education_activity_jixiang_red2 layout so callers
 * avoid repeated lookups. Either inflate overload creates the view tree and passes it to bind, or
 * bind can be called on a tree that is already inflated. bind looks up eight child ids in a fixed
 * order and calls the private constructor only when every one is found, so a built instance never
 * has a null field. A missing id ends in a NullPointerException that carries that id's resource
 * name.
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

public final class EducationActivityJixiangRed2Binding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final ImageView downloadButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lastButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView redBagIcon;

  @NonNull
  public final TextView titleText;

  private EducationActivityJixiangRed2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView checkButton,
      @NonNull ImageView downloadButton, @NonNull ImageView image, @NonNull ImageView lastButton,
      @NonNull ImageView nextButton, @NonNull ImageView redBagIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkButton = checkButton;
    this.downloadButton = downloadButton;
    this.image = image;
    this.lastButton = lastButton;
    this.nextButton = nextButton;
    this.redBagIcon = redBagIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJixiangRed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJixiangRed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it
    // returns the layout's own root rather than the parent, which is what bind needs. Attaching is
    // done by hand afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.education_activity_jixiang_red2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJixiangRed2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out of
    // this block, id still names the view that was not found. For example, if R.id.next is absent,
    // id holds R.id.next at the throw.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.check;
      RoundTextView checkButton = (RoundTextView) rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.downLoad;
      ImageView downloadButton = (ImageView) rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastButton = (ImageView) rootView.findViewById(id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView nextButton = (ImageView) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.redBag;
      ImageView redBagIcon = (ImageView) rootView.findViewById(id);
      if (redBagIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new EducationActivityJixiangRed2Binding((ConstraintLayout) rootView, backButton,
          checkButton, downloadButton, image, lastButton, nextButton, redBagIcon, titleText);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
