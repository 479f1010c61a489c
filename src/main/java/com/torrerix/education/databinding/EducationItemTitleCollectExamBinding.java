/*
 * Binds the collect-exam title item layout, exposing its icon, rounded inner layout, start
 * control, title and total-number text views alongside the ConstraintLayout root. Both inflate
 * overloads funnel into bind, which finds the five children by id and only then builds the
 * instance. Callers therefore get either a fully populated binding or a NullPointerException
 * naming the first absent id.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout <code>education_item_title_collect_exam.xml</code>.
 */
public final class EducationItemTitleCollectExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView startButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalNumberText;

  private EducationItemTitleCollectExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView startButton, @NonNull TextView titleText,
      @NonNull TextView totalNumberText) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.layout = layout;
    this.startButton = startButton;
    this.titleText = titleText;
    this.totalNumberText = totalNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationItemTitleCollectExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemTitleCollectExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root, not the parent.
    // When a parent is present, it only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.education_item_title_collect_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemTitleCollectExamBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order icon, layout, start, title, total_number. id always holds the
    // one currently being looked up, so a break carries the failing id. For example, it holds
    // R.id.start when the start control is missing while icon and layout were found.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.total_number;
      TextView totalNumberText = rootView.findViewById(id);
      if (totalNumberText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given a view of that type, or a
      // ClassCastException is thrown here.
      return new EducationItemTitleCollectExamBinding((ConstraintLayout) rootView, icon, layout,
          startButton, titleText, totalNumberText);
    }
    // Built only after a break: a decoded prefix plus getResourceName of the id that was not
    // found.
    String missingId = StringDecoder.decode("")
      .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
