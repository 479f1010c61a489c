/*
 * Binds the word answer item layout, giving access to a background image view and a word text view
 * inside a ConstraintLayout root. bind finds bg first and then word by id, and the private
 * constructor runs only when both exist. The inflate overloads simply create the view, optionally
 * add it to a parent, and pass it to bind.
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

import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout <code>education_item_word_pear_answer.xml</code>.
 */
public final class EducationItemWordPearAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView wordText;

  private EducationItemWordPearAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull TextView wordText) {
    this.rootLayout = rootView;
    this.background = background;
    this.wordText = wordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationItemWordPearAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemWordPearAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this item's root even when a parent
    // is supplied, which keeps the argument to bind the same in both overloads.
    View root = inflater.inflate(R.layout.education_item_word_pear_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemWordPearAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a missing bg view reports R.id.bg and word is never
    // searched. A missing word view reports R.id.word.
    missingId: {
      id = R.id.bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.word;
      TextView wordText = rootView.findViewById(id);
      if (wordText == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout. Any other type ends in a
      // ClassCastException rather than in the NullPointerException below.
      return new EducationItemWordPearAnswerBinding((ConstraintLayout) rootView, background,
          wordText);
    }
    String missingId = StringDecoder.decode("")
      .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
