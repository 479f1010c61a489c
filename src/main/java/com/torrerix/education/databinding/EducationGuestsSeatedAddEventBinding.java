/*
 * Holds typed references to the root ConstraintLayout and the 24 child views of
 * R.layout.education_guests_seated_add_event. inflate expands the layout detached, optionally adds
 * it to the given parent, and passes the root to bind. bind finds each child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id. All fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationGuestsSeatedAddEventBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Some field names differ from the ids they are read from: asdInput comes from R.id.asd,
   * linerLayout from R.id.liner and marriageButton from R.id.marrige. The constructor parameters
   * keep the id names.
   */
  @NonNull
  public final RoundEditText asdInput;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView clickView;

  @NonNull
  public final RoundTextView dateButton;

  @NonNull
  public final RoundTextView doneButton;

  @NonNull
  public final RoundTextView eattingButton;

  @NonNull
  public final RoundEditText extraInput;

  @NonNull
  public final TextView extraSize;

  @NonNull
  public final RoundLinearLayout linerLayout;

  @NonNull
  public final RoundEditText locationInput;

  @NonNull
  public final TextView locationSize;

  @NonNull
  public final RoundTextView marriageButton;

  @NonNull
  public final RoundTextView meetingButton;

  @NonNull
  public final RoundEditText nameInput;

  @NonNull
  public final TextView nameSize;

  @NonNull
  public final RoundTextView otherButton;

  @NonNull
  public final RoundTextView studyButton;

  /**
   * label1 to label6 are read from R.id.text1 to R.id.text6, in that order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final RoundTextView themeButton;

  /**
   * Parameters come in the order bind finds them, which is alphabetical by id. Each is stored in
   * its field unchanged. Being private, it is reached only through bind.
   */
  private EducationGuestsSeatedAddEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText asd, @NonNull ImageView back, @NonNull ImageView click,
      @NonNull RoundTextView date, @NonNull RoundTextView done, @NonNull RoundTextView eatting,
      @NonNull RoundEditText extra, @NonNull TextView extraSize,
      @NonNull RoundLinearLayout liner, @NonNull RoundEditText location,
      @NonNull TextView locationSize, @NonNull RoundTextView marrige,
      @NonNull RoundTextView meeting, @NonNull RoundEditText name, @NonNull TextView nameSize,
      @NonNull RoundTextView other, @NonNull RoundTextView study, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull RoundTextView theme) {
    this.rootView = rootView;
    this.asdInput = asd;
    this.backView = back;
    this.clickView = click;
    this.dateButton = date;
    this.doneButton = done;
    this.eattingButton = eatting;
    this.extraInput = extra;
    this.extraSize = extraSize;
    this.linerLayout = liner;
    this.locationInput = location;
    this.locationSize = locationSize;
    this.marriageButton = marrige;
    this.meetingButton = meeting;
    this.nameInput = name;
    this.nameSize = nameSize;
    this.otherButton = other;
    this.studyButton = study;
    this.label1 = text1;
    this.label2 = text2;
    this.label3 = text3;
    this.label4 = text4;
    this.label5 = text5;
    this.label6 = text6;
    this.themeButton = theme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationGuestsSeatedAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is not measured against any parent's layout
    // params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationGuestsSeatedAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so that it returns the inflated root and not the parent.
    // When attaching is asked for, addView does it afterwards, so bind always receives the root
    // itself.
    View root = inflater.inflate(R.layout.education_guests_seated_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationGuestsSeatedAddEventBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id holding the id that was searched. A
    // full pass returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.asd;
      RoundEditText asd = rootView.findViewById(id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.click;
      ImageView click = rootView.findViewById(id);
      if (click == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.done;
      RoundTextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.eatting;
      RoundTextView eatting = rootView.findViewById(id);
      if (eatting == null) {
        break missingId;
      }

      id = R.id.extra;
      RoundEditText extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.extra_size;
      TextView extraSize = rootView.findViewById(id);
      if (extraSize == null) {
        break missingId;
      }

      // liner is assigned to a RoundLinearLayout. A view with this id but another type throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.liner;
      RoundLinearLayout liner = rootView.findViewById(id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.location;
      RoundEditText location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_size;
      TextView locationSize = rootView.findViewById(id);
      if (locationSize == null) {
        break missingId;
      }

      id = R.id.marrige;
      RoundTextView marrige = rootView.findViewById(id);
      if (marrige == null) {
        break missingId;
      }

      id = R.id.meeting;
      RoundTextView meeting = rootView.findViewById(id);
      if (meeting == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_size;
      TextView nameSize = rootView.findViewById(id);
      if (nameSize == null) {
        break missingId;
      }

      id = R.id.other;
      RoundTextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.study;
      RoundTextView study = rootView.findViewById(id);
      if (study == null) {
        break missingId;
      }

      // The six text views are checked one by one. If text3 is absent, for example, the exception
      // names text3, and text4 to text6 are never searched.
      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.theme;
      RoundTextView theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here
      // even though every child was found.
      return new EducationGuestsSeatedAddEventBinding((ConstraintLayout) rootView, asd, back,
          click, date, done, eatting, extra, extraSize, liner, location, locationSize, marrige,
          meeting, name, nameSize, other, study, text1, text2, text3, text4, text5, text6, theme);
    }
    // Only the failure path gets here: the stored id becomes its full resource name via
    // getResourceName and is appended to the StringDecoder.decode prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
         .concat(missingId));
  }
}
