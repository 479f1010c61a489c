/*
 * Binds the table-card item layout. Its ConstraintLayout root holds a rounded container, an edit
 * control, a people container, size and table-number labels, four numbered text views and two
 * plain views. Callers get an instance from either inflate method or by calling bind on an
 * existing view. bind resolves eleven child ids one by one and hands them, with the root, to the
 * private constructor. Construction happens only after every lookup succeeds, so no field can be
 * null afterwards.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout <code>education_item_table_table.xml</code>.
 */
public final class EducationItemTableTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundLinearLayout containerLayout;

  @NonNull
  public final RoundTextView editView;

  @NonNull
  public final LinearLayout peopleContainer;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tableNumberText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Typed only as View, so any kind of widget under the view1 id satisfies the lookup. Callers
   * that need a subclass must cast it themselves.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  private EducationItemTableTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout containerLayout, @NonNull RoundTextView editView,
      @NonNull LinearLayout peopleContainer, @NonNull TextView sizeText,
      @NonNull TextView tableNumberText, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull View firstView,
      @NonNull View secondView) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.editView = editView;
    this.peopleContainer = peopleContainer;
    this.sizeText = sizeText;
    this.tableNumberText = tableNumberText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationItemTableTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemTableTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater returns the layout's own root even when a parent is
    // given, so bind always receives this item's ConstraintLayout rather than the container.
    View root = inflater.inflate(R.layout.education_item_table_table, parent, false);
    // Adding the root by hand keeps attaching separate from inflation. A non-null parent is
    // required whenever attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemTableTableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, edit, llPeopleContainer, size, tableNumber, text1 to
    // text4, view1, view2. id is reassigned before each one, so breaking out leaves it on the
    // first id that returned null. For example, if text3 is absent, text4, view1 and view2 are
    // never queried.
    missingId: {
      id = R.id.container;
      RoundLinearLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.llPeopleContainer;
      LinearLayout peopleContainer = rootView.findViewById(id);
      if (peopleContainer == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tableNumber;
      TextView tableNumberText = rootView.findViewById(id);
      if (tableNumberText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.view1;
      View firstView = rootView.findViewById(id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondView = rootView.findViewById(id);
      if (secondView == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views. The root cast requires the inflated
      // layout's top element to be a ConstraintLayout.
      return new EducationItemTableTableBinding((ConstraintLayout) rootView, containerLayout,
          editView, peopleContainer, sizeText, tableNumberText, firstText, secondText, thirdText,
          fourthText, firstView, secondView);
    }
    // The message joins a decoded prefix with the missing view's full resource name, taken from
    // the root's Resources.
    String missingId = StringDecoder.decode("")
      .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
