/*
 * Gives typed access to the views of the education_activity_step_great layout. inflate builds the
 * layout and hands the root to bind, and bind looks up each of the eight child views by id. If any
 * lookup fails, bind stops and throws a NullPointerException whose message ends with that view's
 * resource name, so a binding is never built with a missing view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout file {@code education_activity_step_great.xml}.
 * <p>
 * This class provides a direct reference to each view with an {@code android:id} in the XML file,
 * organized into public fields you can use to access them.
 */
public final class EducationActivityStepGreatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView back;

  /**
   * Filled from the view with id R.id.beizhu.
   */
  @NonNull
  public final RoundEditText remark;

  @NonNull
  public final RoundTextView dateEdit;

  @NonNull
  public final RoundEditText nameEdit;

  @NonNull
  public final RoundTextView point1;

  @NonNull
  public final RoundTextView point2;

  @NonNull
  public final RoundTextView point3;

  @NonNull
  public final RoundTextView yes;

  private EducationActivityStepGreatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView back, @NonNull RoundEditText remark, @NonNull RoundTextView dateEdit,
      @NonNull RoundEditText nameEdit, @NonNull RoundTextView point1,
      @NonNull RoundTextView point2, @NonNull RoundTextView point3, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.back = back;
    this.remark = remark;
    this.dateEdit = dateEdit;
    this.nameEdit = nameEdit;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityStepGreatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityStepGreatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done below with addView so bind runs
    // on the layout's own root.
    View root = inflater.inflate(R.layout.education_activity_step_great, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityStepGreatBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw; only a
    // full set of views reaches the return.
    missingId: {
      id = R.id.back;
      RoundTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beizhu;
      RoundEditText remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.date_edit;
      RoundTextView dateEdit = rootView.findViewById(id);
      if (dateEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      RoundEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.point1;
      RoundTextView point1 = rootView.findViewById(id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      RoundTextView point2 = rootView.findViewById(id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      RoundTextView point3 = rootView.findViewById(id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EducationActivityStepGreatBinding((ConstraintLayout) rootView, back, remark,
          dateEdit, nameEdit, point1, point2, point3, yes);
    }
    // The message ends with the full resource name of the missing id, from the root's Resources.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
