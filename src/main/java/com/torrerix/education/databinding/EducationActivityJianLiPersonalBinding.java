/*
 * Binds the views of the education_activity_jian_li_personal layout into one object whose fields
 * are typed and non-null. Both inflate methods inflate that layout and hand its root to bind, or a
 * caller may call bind directly on a view inflated elsewhere. bind looks up twenty-three children
 * by id in a fixed order, which matches the constructor's parameter order, and builds the object
 * only when all of them are found. The first missing id stops the search and is reported by name
 * in a NullPointerException. getRoot returns the root view, cast to ConstraintLayout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityJianLiPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Field names follow the layout ids, so the id PhNumber keeps its capital letter and
   * PhNumber_text becomes PhNumberText.
   */
  @NonNull
  public final EditText PhNumber;

  @NonNull
  public final TextView PhNumberText;

  @NonNull
  public final EditText age;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailText;

  /**
   * The female and male fields and genderGroup are each found by id from the root. bind does not
   * check that the two buttons sit inside the group.
   */
  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundTextView save;

  /**
   * The view1 to view6 fields are untyped Views, and bind only requires that each id exists.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final EditText wechat;

  @NonNull
  public final TextView wechatText;

  /**
   * Private, so every instance passes through bind's null checks first. The constructor stores its
   * twenty-three views without further checks, and the parameter order must match the call in
   * bind.
   */
  private EducationActivityJianLiPersonalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText PhNumber, @NonNull TextView PhNumberText, @NonNull EditText age,
      @NonNull TextView ageText, @NonNull ImageView back, @NonNull RoundTextView del,
      @NonNull EditText email, @NonNull TextView emailText, @NonNull RadioButton female,
      @NonNull RadioGroup genderGroup, @NonNull TextView genderText, @NonNull RadioButton male,
      @NonNull EditText name, @NonNull TextView nameText, @NonNull RoundTextView save,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull EditText wechat,
      @NonNull TextView wechatText) {
    this.rootLayout = rootLayout;
    this.PhNumber = PhNumber;
    this.PhNumberText = PhNumberText;
    this.age = age;
    this.ageText = ageText;
    this.back = back;
    this.del = del;
    this.email = email;
    this.emailText = emailText;
    this.female = female;
    this.genderGroup = genderGroup;
    this.genderText = genderText;
    this.male = male;
    this.name = name;
    this.nameText = nameText;
    this.save = save;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.wechat = wechat;
    this.wechatText = wechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root gets no layout params from a container, and the returned
    // view is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so inflate returns the layout root instead of parent.
    // parent is used only to build layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.education_activity_jian_li_personal, parent, false);
    if (attachToParent) {
      // Attaching by hand gives the same tree as inflating with attachment, while bind still
      // receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a break happens it identifies the missing view.
    int id;
    // A break anywhere in this block skips the remaining lookups and the return, and falls through
    // to the exception below. For example, if gender_group were missing, the first nine lookups
    // succeed, id is R.id.gender_group, and that name appears in the message.
    missingId: {
      id = R.id.PhNumber;
      // findViewById returns null when neither rootView nor any descendant has this id, which
      // sends control to the error path.
      EditText PhNumber = rootView.findViewById(id);
      if (PhNumber == null) {
        break missingId;
      }

      id = R.id.PhNumber_text;
      TextView PhNumberText = rootView.findViewById(id);
      if (PhNumberText == null) {
        break missingId;
      }

      id = R.id.age;
      EditText age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.gender_text;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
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

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.wechat;
      EditText wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_text;
      TextView wechatText = rootView.findViewById(id);
      if (wechatText == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups have returned a view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new EducationActivityJianLiPersonalBinding((ConstraintLayout) rootView, PhNumber,
          PhNumberText, age, ageText, back, del, email, emailText, female, genderGroup, genderText,
          male, name, nameText, save, view1, view2, view3, view4, view5, view6, wechat, wechatText);
    }
    // Converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix joined to the resource name of the first view that was not
    // found.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
