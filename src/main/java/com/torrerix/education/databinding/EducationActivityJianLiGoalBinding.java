/*
 * Binds the views of the education_activity_jian_li_goal layout into one object whose fields are
 * typed and non-null. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated view straight to bind. bind looks up
 * fourteen children by id in a fixed order and builds the object only when every lookup succeeds.
 * The first id that finds no view ends the search and is reported in a NullPointerException. The
 * root view is cast to ConstraintLayout and stored as the value getRoot returns.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityJianLiGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView container;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView hiSalary;

  @NonNull
  public final EditText jobName;

  @NonNull
  public final TextView jobNameText;

  @NonNull
  public final EditText location;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView lowSalary;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final RoundTextView save;

  /**
   * The view1 to view3 fields are plain View objects with no widget type; bind checks only that a
   * view with that id exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * arguments must arrive in the order bind passes them.
   */
  private EducationActivityJianLiGoalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView back, @NonNull TextView container, @NonNull RoundTextView del,
      @NonNull TextView hiSalary, @NonNull EditText jobName, @NonNull TextView jobNameText,
      @NonNull EditText location, @NonNull TextView locationText, @NonNull TextView lowSalary,
      @NonNull TextView salaryText, @NonNull RoundTextView save, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.container = container;
    this.del = del;
    this.hiSalary = hiSalary;
    this.jobName = jobName;
    this.jobNameText = jobNameText;
    this.location = location;
    this.locationText = locationText;
    this.lowSalary = lowSalary;
    this.salaryText = salaryText;
    this.save = save;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the XML root, so
    // the view is returned without them and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout's own root rather than
    // parent, and that root is what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.education_activity_jian_li_goal, parent, false);
    if (attachToParent) {
      // Attaching separately keeps the same result as inflating with attachment, but the returned
      // view stays the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // Any break jumps past the return to the error path below and skips all later lookups. For
    // example, if hi_salary were absent, the back, container and del lookups succeed, id stays at
    // R.id.hi_salary, and that name goes into the exception.
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      TextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.hi_salary;
      TextView hiSalary = rootView.findViewById(id);
      if (hiSalary == null) {
        break missingId;
      }

      id = R.id.job_name;
      EditText jobName = rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.job_name_text;
      TextView jobNameText = rootView.findViewById(id);
      if (jobNameText == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.low_salary;
      TextView lowSalary = rootView.findViewById(id);
      if (lowSalary == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = rootView.findViewById(id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new EducationActivityJianLiGoalBinding((ConstraintLayout) rootView, back, container,
          del, hiSalary, jobName, jobNameText, location, locationText, lowSalary, salaryText, save,
          view1, view2, view3);
    }
    // Turns the numeric id into its full package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
