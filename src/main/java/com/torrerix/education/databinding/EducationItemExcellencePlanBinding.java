/*
 * Holds the seven child views of the education_item_excellence_plan layout under a LinearLayout
 * root: four TextViews, an ImageView, a RoundTextView and a ConstraintLayout Group. inflate builds
 * the tree and passes the root to bind. bind must find every child before it calls the private
 * constructor. Because the lookups run in a fixed order, a layout missing several children always
 * reports the earliest one in that order.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemExcellencePlanBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout; bind casts the root to that type, so a layout with any
   * other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView border;

  @NonNull
  public final TextView borderText;

  @NonNull
  public final ImageView clickIcon;

  @NonNull
  public final RoundTextView clickText;

  @NonNull
  public final TextView dateStateText;

  /**
   * Group is a ConstraintLayout helper view; it is found by id like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the root and the seven children, all already checked non-null by bind.
   */
  private EducationItemExcellencePlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView border, @NonNull TextView borderText, @NonNull ImageView clickIcon,
      @NonNull RoundTextView clickText, @NonNull TextView dateStateText, @NonNull Group group,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.border = border;
    this.borderText = borderText;
    this.clickIcon = clickIcon;
    this.clickText = clickText;
    this.dateStateText = dateStateText;
    this.group = group;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemExcellencePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemExcellencePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.education_item_excellence_plan, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemExcellencePlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is border, border_tv, click_iv, click_tv, date_state, group, title. The first
    // null breaks out with id still on that view: with click_tv and title both missing, click_tv
    // is reported.
    missingId: {
      id = R.id.border;
      TextView border = (TextView) rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border_tv;
      TextView borderText = (TextView) rootView.findViewById(id);
      if (borderText == null) {
        break missingId;
      }

      id = R.id.click_iv;
      ImageView clickIcon = (ImageView) rootView.findViewById(id);
      if (clickIcon == null) {
        break missingId;
      }

      id = R.id.click_tv;
      // The cast throws ClassCastException if click_tv is not a RoundTextView, for example a plain
      // TextView.
      RoundTextView clickText = (RoundTextView) rootView.findViewById(id);
      if (clickText == null) {
        break missingId;
      }

      id = R.id.date_state;
      TextView dateStateText = (TextView) rootView.findViewById(id);
      if (dateStateText == null) {
        break missingId;
      }

      id = R.id.group;
      // Throws ClassCastException if the group id is on a view that is not a Group.
      Group group = (Group) rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new EducationItemExcellencePlanBinding((LinearLayout) rootView, border, borderText,
          clickIcon, clickText, dateStateText, group, titleText);
    }
    // Builds the exception message from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
