/*
 * Binds the wrong-note list item, whose root is a RoundFrameLayout rather than a ConstraintLayout.
 * It exposes the item's inner rounded container, content and date text views, delete icon and
 * difficulty control. The inflate overloads produce the view and pass it to bind, which resolves
 * the five ids in order. bind constructs the binding only when all of them are present; otherwise
 * it throws a NullPointerException naming the absent id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundFrameLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout <code>education_item_wrong_note.xml</code>.
 */
public final class EducationItemWrongNoteBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootLayout;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundTextView difficultyButton;

  private EducationItemWrongNoteBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull TextView contentText,
      @NonNull TextView dateText, @NonNull ImageView deleteIcon,
      @NonNull RoundTextView difficultyButton) {
    this.rootLayout = rootView;
    this.container = container;
    this.contentText = contentText;
    this.dateText = dateText;
    this.deleteIcon = deleteIcon;
    this.difficultyButton = difficultyButton;
  }

  /**
   * Returns the narrower RoundFrameLayout type, allowed as a covariant override of
   * ViewBinding.getRoot, so callers get the rounded layout without casting.
   */
  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationItemWrongNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemWrongNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this item's root even when a parent is supplied.
    // The parent is then used only for layout params and the optional addView.
    View root = inflater.inflate(R.layout.education_item_wrong_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemWrongNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is container, content, date, delete, difficulty. id is reassigned before each
      // lookup, so an absent date view, for instance, leaves id equal to R.id.date and skips the
      // last two lookups.
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.difficulty;
      RoundTextView difficultyButton = rootView.findViewById(id);
      if (difficultyButton == null) {
        break missingId;
      }

      // The cast needs the root to be a RoundFrameLayout, matching the type of the field and of
      // getRoot.
      return new EducationItemWrongNoteBinding((RoundFrameLayout) rootView, container, contentText,
          dateText, deleteIcon, difficultyButton);
    }
    // The message is a decoded prefix plus the resource name of whichever id the block broke on.
    String missingId = StringDecoder.decode("")
      .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
