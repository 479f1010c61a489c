/*
 * Binds the education_view_phythm_practice layout: four RoundTextViews, three ImageViews, a plain
 * View, three numbered TextViews, and three more TextViews under today_hour, total_day and
 * total_hour. The inflate overloads delegate to bind. bind looks up all fourteen children by id in
 * one pass and builds the binding only when each is present. Fields are final and set once in the
 * private constructor, so a binding stays tied to the views found at bind time.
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

public final class EducationViewPhythmPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container1, container2 and container3 map to the numbered fields, while the unnumbered
   * container maps to containerView.
   */
  @NonNull
  public final RoundTextView container1View;

  @NonNull
  public final RoundTextView container2View;

  @NonNull
  public final RoundTextView container3View;

  @NonNull
  public final RoundTextView containerView;

  @NonNull
  public final ImageView img1View;

  @NonNull
  public final ImageView img2View;

  @NonNull
  public final ImageView img3View;

  /**
   * Typed as plain View, so whatever view class sits under line1 is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView todayHourView;

  @NonNull
  public final TextView totalDayView;

  @NonNull
  public final TextView totalHourView;

  /**
   * Private; bind is the only caller, and it passes every view already checked for null.
   */
  private EducationViewPhythmPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container1View, @NonNull RoundTextView container2View,
      @NonNull RoundTextView container3View, @NonNull RoundTextView containerView,
      @NonNull ImageView img1View, @NonNull ImageView img2View, @NonNull ImageView img3View,
      @NonNull View lineView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView todayHourView, @NonNull TextView totalDayView,
      @NonNull TextView totalHourView) {
    this.rootView = rootView;
    this.container1View = container1View;
    this.container2View = container2View;
    this.container3View = container3View;
    this.containerView = containerView;
    this.img1View = img1View;
    this.img2View = img2View;
    this.img3View = img3View;
    this.lineView = lineView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.todayHourView = todayHourView;
    this.totalDayView = totalDayView;
    this.totalHourView = totalHourView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewPhythmPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewPhythmPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps the return value the inflated
    // root even when attaching.
    View root = inflater.inflate(R.layout.education_view_phythm_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewPhythmPracticeBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container1;
      RoundTextView container1View = rootView.findViewById(id);
      if (container1View == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2View = rootView.findViewById(id);
      if (container2View == null) {
        break missingId;
      }

      id = R.id.container3;
      RoundTextView container3View = rootView.findViewById(id);
      if (container3View == null) {
        break missingId;
      }

      // The unnumbered id is checked after the three numbered ones, so if container2 and container
      // are both missing, container2 is the one reported.
      id = R.id.container;
      RoundTextView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1View = rootView.findViewById(id);
      if (img1View == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2View = rootView.findViewById(id);
      if (img2View == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3View = rootView.findViewById(id);
      if (img3View == null) {
        break missingId;
      }

      // Only presence is checked for line1; any View subclass satisfies the assignment.
      id = R.id.line1;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // These three TextViews are located only; bind sets no text on them, so their content comes
      // from the layout or from callers.
      id = R.id.today_hour;
      TextView todayHourView = rootView.findViewById(id);
      if (todayHourView == null) {
        break missingId;
      }

      id = R.id.total_day;
      TextView totalDayView = rootView.findViewById(id);
      if (totalDayView == null) {
        break missingId;
      }

      id = R.id.total_hour;
      TextView totalHourView = rootView.findViewById(id);
      if (totalHourView == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups succeeded; the root must be a
      // ConstraintLayout for the cast.
      return new EducationViewPhythmPracticeBinding((ConstraintLayout) rootView, container1View,
          container2View, container3View, containerView, img1View, img2View, img3View, lineView,
          textView1, textView2, textView3, todayHourView, totalDayView, totalHourView);
    }
    // id still holds whichever lookup broke out; for example, a missing total_hour is reported
    // only after the thirteen earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
