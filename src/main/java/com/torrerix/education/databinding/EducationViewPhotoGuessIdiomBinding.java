/*
 * Binds the photo-guess-idiom screen: its RoundConstraintLayout root plus a back button, an image,
 * a RecyclerView of answers, and four numbered TextView slots, each paired with a background
 * ImageView. Callers inflate through either overload, which delegates to bind. bind resolves
 * fourteen children by id and constructs the binding only when none is missing. bind's lookup
 * order is alphabetical by id name and differs from the field order, so the exception names
 * whichever missing id comes first in bind's sequence.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewPhotoGuessIdiomBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView backNavView;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final RoundCircleView circleView;

  /**
   * first, second, third and fourth each have a text field and a matching Bg image field. Keep the
   * pairs aligned when adding or reordering slots.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView firstBgView;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView fourthBgView;

  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondBgView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thirdBgView;

  /**
   * Parameter order follows the field list, not bind's lookup order, so bind passes its locals by
   * position in a different sequence than it found them.
   */
  private EducationViewPhotoGuessIdiomBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView backNavView, @NonNull RecyclerView answerList,
      @NonNull RoundCircleView circleView, @NonNull TextView firstText,
      @NonNull ImageView firstBgView, @NonNull TextView fourthText,
      @NonNull ImageView fourthBgView, @NonNull RoundImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView secondText,
      @NonNull ImageView secondBgView, @NonNull TextView textView, @NonNull TextView thirdText,
      @NonNull ImageView thirdBgView) {
    this.rootView = rootView;
    this.backNavView = backNavView;
    this.answerList = answerList;
    this.circleView = circleView;
    this.firstText = firstText;
    this.firstBgView = firstBgView;
    this.fourthText = fourthText;
    this.fourthBgView = fourthBgView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.secondText = secondText;
    this.secondBgView = secondBgView;
    this.textView = textView;
    this.thirdText = thirdText;
    this.thirdBgView = thirdBgView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewPhotoGuessIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewPhotoGuessIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below when requested, and bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.education_view_photo_guess_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewPhotoGuessIdiomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backNav;
      ImageView backNavView = rootView.findViewById(id);
      if (backNavView == null) {
        break missingId;
      }

      id = R.id.first;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.firstBg;
      ImageView firstBgView = rootView.findViewById(id);
      if (firstBgView == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fourthBg;
      ImageView fourthBgView = rootView.findViewById(id);
      if (fourthBgView == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to RoundImageView happens at this assignment; a
      // different view class under img fails here with ClassCastException.
      id = R.id.img;
      RoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.roundCircleView4;
      RoundCircleView circleView = rootView.findViewById(id);
      if (circleView == null) {
        break missingId;
      }

      // rvAnswer becomes the answerList field. This method only finds the list and sets no adapter
      // or layout manager on it.
      id = R.id.rvAnswer;
      RecyclerView answerList = rootView.findViewById(id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.second;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.secondBg;
      ImageView secondBgView = rootView.findViewById(id);
      if (secondBgView == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.third;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.thirdBg;
      ImageView thirdBgView = rootView.findViewById(id);
      if (thirdBgView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a RoundConstraintLayout
      // for this cast.
      return new EducationViewPhotoGuessIdiomBinding((RoundConstraintLayout) rootView, backNavView,
          answerList, circleView, firstText, firstBgView, fourthText, fourthBgView, imageView,
          linearLayout, secondText, secondBgView, textView, thirdText, thirdBgView);
    }
    // If, say, rvAnswer and secondBg are both missing, only rvAnswer is reported, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
