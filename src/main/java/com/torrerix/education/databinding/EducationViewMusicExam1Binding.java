/*
 * Wraps the inflated music-exam view so callers reach its root ConstraintLayout and three
 * ImageViews through final fields instead of repeated lookups. Either inflate overload creates the
 * layout and hands the root to bind. bind resolves every child by id and constructs the instance
 * only when all are found, so a binding never holds a null view. The root is cast to
 * ConstraintLayout, so bind expects a root of that type.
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

import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewMusicExam1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectView;

  @NonNull
  public final ImageView historyView;

  @NonNull
  public final ImageView mistakesView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private EducationViewMusicExam1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectView, @NonNull ImageView historyView,
      @NonNull ImageView mistakesView) {
    this.rootView = rootView;
    this.collectView = collectView;
    this.historyView = historyView;
    this.mistakesView = mistakesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewMusicExam1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewMusicExam1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. Attaching separately below keeps the returned view the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.education_view_music_exam1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewMusicExam1Binding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.collect;
      ImageView collectView = rootView.findViewById(id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView historyView = rootView.findViewById(id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.mistakes;
      ImageView mistakesView = rootView.findViewById(id);
      if (mistakesView == null) {
        break missingId;
      }

      return new EducationViewMusicExam1Binding((ConstraintLayout) rootView, collectView,
          historyView, mistakesView);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, a
    // missing history view puts its full resource name at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
