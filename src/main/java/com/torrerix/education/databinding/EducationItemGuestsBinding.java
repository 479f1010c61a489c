/*
 * Binds the education_item_guests layout, a ConstraintLayout row with a CheckBox, a cancle
 * ImageView, a RoundTextView container, three TextViews for name, number and relation, and a
 * SlideLayout. inflate produces the view tree, bind finds the seven children by id in a fixed
 * order, and the constructor stores them with the root. The first absent child aborts binding with
 * a NullPointerException naming it, so no partial binding exists. All fields are final and set
 * only here.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemGuestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox box;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView relation;

  @NonNull
  public final SlideLayout slideLayout;

  private EducationItemGuestsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox box,
      @NonNull ImageView cancle, @NonNull RoundTextView container, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView relation, @NonNull SlideLayout slideLayout) {
    this.root = rootView;
    this.box = box;
    this.cancle = cancle;
    this.container = container;
    this.name = name;
    this.number = number;
    this.relation = relation;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes layout params during inflation. Attaching happens
    // separately when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.education_item_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemGuestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The seven lookups run in order: box, cancle, container, name, number, relation, slideLayout.
    // If box and cancle are found but container is not, the block exits with id equal to
    // R.id.container, and the later lookups never run.
    missingId: {
      id = R.id.box;
      CheckBox box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.cancle;
      ImageView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relation = rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.slideLayout;
      SlideLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null, which matches the @NonNull
      // annotations on the fields.
      return new EducationItemGuestsBinding((ConstraintLayout) rootView, box, cancle, container,
          name, number, relation, slideLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
