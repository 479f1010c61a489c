/*
 * Binds the wrong-note icon item: a ConstraintLayout root with a round border view and an icon
 * image view. bind looks up border and then icon, and stores both through the private constructor
 * only if each is found. The two inflate methods just create the layout, optionally attach it, and
 * delegate to bind.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout <code>education_item_wrong_note_icon.xml</code>.
 */
public final class EducationItemWrongNoteIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundCircleView borderView;

  @NonNull
  public final ImageView iconView;

  private EducationItemWrongNoteIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView borderView, @NonNull ImageView iconView) {
    this.rootLayout = rootView;
    this.borderView = borderView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationItemWrongNoteIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemWrongNoteIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so it returns the layout root that bind expects. When
    // attachToParent is true, the root is then added to the parent, which must not be null in that
    // case.
    View root = inflater.inflate(R.layout.education_item_wrong_note_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemWrongNoteIconBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a missing border reports R.id.border and icon is never
    // searched, while a missing icon reports R.id.icon.
    missingId: {
      id = R.id.border;
      RoundCircleView borderView = rootView.findViewById(id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new EducationItemWrongNoteIconBinding((ConstraintLayout) rootView, borderView,
          iconView);
    }
    String missingId = StringDecoder.decode("")
      .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
