/*
 * Binds the education_activity_phythm_practice layout, holding eleven child views plus the
 * ConstraintLayout root as fields. Either inflate overload passes the inflated root to bind, which
 * resolves each id in a fixed order and casts each match to its declared widget type. The binding
 * is constructed only when no id is missing; the first absent id stops the search and is reported
 * by resource name in a NullPointerException. Several fields have names that differ from their
 * ids, such as clickButton from click and strokeCircle from stroke1.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityPhythmPracticeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView clickButton;

  /**
   * container1 is a RoundTextView while container2 is a RoundConstraintLayout, so the two
   * containers cannot be swapped or handled as one type.
   */
  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final RoundConstraintLayout container2;

  @NonNull
  public final RoundCircleView listenIcon;

  @NonNull
  public final TextView listenText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final RoundTextView startButton;

  @NonNull
  public final RoundCircleView strokeCircle;

  @NonNull
  public final TextView titleText;

  private EducationActivityPhythmPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView clickButton,
      @NonNull RoundTextView container1, @NonNull RoundConstraintLayout container2,
      @NonNull RoundCircleView listenIcon, @NonNull TextView listenText,
      @NonNull RecyclerView recyclerView, @NonNull TextView speedText,
      @NonNull RoundTextView startButton, @NonNull RoundCircleView strokeCircle,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clickButton = clickButton;
    this.container1 = container1;
    this.container2 = container2;
    this.listenIcon = listenIcon;
    this.listenText = listenText;
    this.recyclerView = recyclerView;
    this.speedText = speedText;
    this.startButton = startButton;
    this.strokeCircle = strokeCircle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityPhythmPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so no parent layout params apply and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityPhythmPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's root itself for bind, while parent
    // still supplies layout params. Attachment happens by hand, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.education_activity_phythm_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityPhythmPracticeBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id first and then searches, and a null result breaks out with id still on
    // the failed lookup. So a layout lacking R.id.speed throws with that id's name even though
    // seven earlier views were found.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.click;
      // A view found under an id but of another class throws ClassCastException here, not the
      // NullPointerException used for missing ids.
      RoundTextView clickButton = (RoundTextView) rootView.findViewById(id);
      if (clickButton == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = (RoundTextView) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundConstraintLayout container2 = (RoundConstraintLayout) rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.listen;
      RoundCircleView listenIcon = (RoundCircleView) rootView.findViewById(id);
      if (listenIcon == null) {
        break missingId;
      }

      id = R.id.listen_text;
      TextView listenText = (TextView) rootView.findViewById(id);
      if (listenText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speedText = (TextView) rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView startButton = (RoundTextView) rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.stroke1;
      RoundCircleView strokeCircle = (RoundCircleView) rootView.findViewById(id);
      if (strokeCircle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new EducationActivityPhythmPracticeBinding((ConstraintLayout) rootView, backButton,
          clickButton, container1, container2, listenIcon, listenText, recyclerView, speedText,
          startButton, strokeCircle, titleText);
    }
    // getResourceName expands the id to package:type/entry form, which is appended after the
    // string from StringDecoder.decode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
