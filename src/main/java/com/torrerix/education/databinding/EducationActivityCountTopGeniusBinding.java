/*
 * Binds the education_activity_count_top_genius layout to fifteen typed fields: TextViews for
 * header, subtitle, timer, tip and title, LinearLayouts for answers and question, three
 * RoundTextView number cells, a bottom RoundTextView, ImageViews for container, document and
 * execute, and a RoundEditText. Field names differ from their ids: for example, subtitle comes
 * from R.id.textView57 and answers from R.id.top_genius_ans, so renaming an id in the layout means
 * editing bind. inflate produces the tree, bind resolves all fifteen ids in order, and the
 * constructor stores them. The first absent id is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityCountTopGeniusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Filled from the first id bind checks, which is not one of the top_genius_ ids.
   */
  @NonNull
  public final TextView header;
  @NonNull
  public final TextView subtitle;
  @NonNull
  public final LinearLayout answers;
  @NonNull
  public final RoundTextView bottomButton;
  @NonNull
  public final ImageView container;
  @NonNull
  public final ImageView document;
  @NonNull
  public final RoundEditText answerEdit;
  @NonNull
  public final ImageView execute;
  /**
   * numberOne, numberTwo and numberThree come from top_genius_number1, top_genius_number2 and
   * top_genius_number3 respectively.
   */
  @NonNull
  public final RoundTextView numberOne;
  @NonNull
  public final RoundTextView numberTwo;
  @NonNull
  public final RoundTextView numberThree;
  @NonNull
  public final LinearLayout question;
  @NonNull
  public final TextView timer;
  @NonNull
  public final TextView tip;
  @NonNull
  public final TextView title;
  /**
   * Parameter order matches both the field order and the lookup order in bind. A new view must be
   * added consistently in all three places, or arguments of the same type could be stored in the
   * wrong field without any compile error.
   */
  private EducationActivityCountTopGeniusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header, @NonNull TextView subtitle, @NonNull LinearLayout answers,
      @NonNull RoundTextView bottomButton, @NonNull ImageView container,
      @NonNull ImageView document, @NonNull RoundEditText answerEdit, @NonNull ImageView execute,
      @NonNull RoundTextView numberOne, @NonNull RoundTextView numberTwo,
      @NonNull RoundTextView numberThree, @NonNull LinearLayout question,
      @NonNull TextView timer, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.subtitle = subtitle;
    this.answers = answers;
    this.bottomButton = bottomButton;
    this.container = container;
    this.document = document;
    this.answerEdit = answerEdit;
    this.execute = execute;
    this.numberOne = numberOne;
    this.numberTwo = numberTwo;
    this.numberThree = numberThree;
    this.question = question;
    this.timer = timer;
    this.tip = tip;
    this.title = title;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static EducationActivityCountTopGeniusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false), which yields a detached tree whose root has no
    // container layout params.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static EducationActivityCountTopGeniusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout's own root; attaching, when asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_activity_count_top_genius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static EducationActivityCountTopGeniusBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Fifteen lookups, header first and title last. For example, if top_genius_edit is missing,
    // the six views before it are found, id stays at R.id.top_genius_edit, and execute, the three
    // number cells, question, timer, tip and title are not searched.
    missingId: {
      id = R.id.fuckfuck;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      id = R.id.textView57;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }
      id = R.id.top_genius_ans;
      LinearLayout answers = rootView.findViewById(id);
      if (answers == null) {
        break missingId;
      }
      id = R.id.top_genius_btm;
      RoundTextView bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }
      id = R.id.top_genius_container;
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.top_genius_doc;
      ImageView document = rootView.findViewById(id);
      if (document == null) {
        break missingId;
      }
      id = R.id.top_genius_edit;
      // The view under this id must be a RoundEditText or subclass; another type gives
      // ClassCastException on assignment rather than the missing-view exception.
      RoundEditText answerEdit = rootView.findViewById(id);
      if (answerEdit == null) {
        break missingId;
      }
      id = R.id.top_genius_exe;
      ImageView execute = rootView.findViewById(id);
      if (execute == null) {
        break missingId;
      }
      id = R.id.top_genius_number1;
      RoundTextView numberOne = rootView.findViewById(id);
      if (numberOne == null) {
        break missingId;
      }
      id = R.id.top_genius_number2;
      RoundTextView numberTwo = rootView.findViewById(id);
      if (numberTwo == null) {
        break missingId;
      }
      id = R.id.top_genius_number3;
      RoundTextView numberThree = rootView.findViewById(id);
      if (numberThree == null) {
        break missingId;
      }
      id = R.id.top_genius_question;
      LinearLayout question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }
      id = R.id.top_genius_timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }
      id = R.id.top_genius_tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }
      id = R.id.top_genius_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups succeed; the root must also be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new EducationActivityCountTopGeniusBinding((ConstraintLayout) rootView, header,
          subtitle, answers, bottomButton, container, document, answerEdit, execute, numberOne,
          numberTwo, numberThree, question, timer, tip, title);
    }
    // Only the failure path resolves the resource name, turning the numeric id left by the break
    // into its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
