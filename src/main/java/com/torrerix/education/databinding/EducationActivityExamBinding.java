/*
 * Binds the education_activity_exam layout, holding its root ConstraintLayout and nineteen typed
 * child views. These include navigation buttons, an options RecyclerView, a scrollable question
 * area and a plain View. A call to either inflate method inflates the layout and then passes the
 * root to bind. Bind looks up each id in field order, casting to the declared class. It creates
 * the binding only if none of the views is missing. On the first missing id it throws a
 * NullPointerException carrying that id's resource name, so any returned instance has all fields
 * non-null. Callers use the public fields and put getRoot on screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView backNav;

  @NonNull
  public final RoundTextView checkout;

  /**
   * Declared as the custom RoundConstraintLayout, so the layout must use that exact class or a
   * subclass under this id.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundCircleView divider;

  /**
   * A separate LinearLayout under its own id, apart from options; bind only requires it to exist
   * and sets none of its state.
   */
  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RoundTextView kill;

  @NonNull
  public final RoundTextView next;

  /**
   * Needs a layout manager and an adapter from the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView options;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RoundTextView previous;

  @NonNull
  public final TextView question;

  /**
   * NestedScrollView accepts a single direct child, so content added to it in code has to go
   * inside that child.
   */
  @NonNull
  public final NestedScrollView questionContainer;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Typed as plain View, so any view class declared under this id is accepted.
   */
  @NonNull
  public final View view7;

  /**
   * Takes the nineteen views found by bind plus the root, in the same order as the fields.
   */
  private EducationActivityExamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answer,
      @NonNull ImageView backNav, @NonNull RoundTextView checkout,
      @NonNull RoundConstraintLayout container, @NonNull RoundCircleView divider,
      @NonNull LinearLayout emptyContainer, @NonNull RoundTextView kill, @NonNull RoundTextView next,
      @NonNull RecyclerView options, @NonNull ImageView pic, @NonNull RoundTextView previous,
      @NonNull TextView question, @NonNull NestedScrollView questionContainer,
      @NonNull TextView serialText, @NonNull ImageView star, @NonNull ImageView tips,
      @NonNull TextView title, @NonNull LinearLayout topBar, @NonNull View view7) {
    this.rootView = rootView;
    this.answer = answer;
    this.backNav = backNav;
    this.checkout = checkout;
    this.container = container;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.kill = kill;
    this.next = next;
    this.options = options;
    this.pic = pic;
    this.previous = previous;
    this.question = question;
    this.questionContainer = questionContainer;
    this.serialText = serialText;
    this.star = star;
    this.tips = tips;
    this.title = title;
    this.topBar = topBar;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityExamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from one, and the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.education_activity_exam, parent, false);
    if (attachToParent) {
      // Attaches by hand, so the binding always wraps the inflated root and never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityExamBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view leaves the block with its id for the error message.
    int id;
    // The block ends in a return, so the lines after it run only after a break from a missing
    // view.
    missingId: {
      id = R.id.answer;
      TextView answer = (TextView) rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.backNav;
      ImageView backNav = (ImageView) rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.checkout;
      RoundTextView checkout = (RoundTextView) rootView.findViewById(id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.container;
      // Casts to the custom class; a view of another type under this id fails with
      // ClassCastException instead of the missing-view error.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      RoundCircleView divider = (RoundCircleView) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.kill;
      RoundTextView kill = (RoundTextView) rootView.findViewById(id);
      if (kill == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView next = (RoundTextView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = (RecyclerView) rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = (ImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.previous;
      RoundTextView previous = (RoundTextView) rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      NestedScrollView questionContainer = (NestedScrollView) rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.serialText;
      TextView serialText = (TextView) rootView.findViewById(id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = (ImageView) rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = (ImageView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view7;
      // No cast is made, because the field is declared as View.
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the top element of the layout must be a
      // ConstraintLayout for this cast.
      return new EducationActivityExamBinding((ConstraintLayout) rootView, answer, backNav,
          checkout, container, divider, emptyContainer, kill, next, options, pic, previous,
          question, questionContainer, serialText, star, tips, title, topBar, view7);
    }
    // Converts the failed int id to its full resource name, such as one ending in id/view7 if that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
