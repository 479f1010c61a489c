/*
 * Binds the music-theory view: a root ConstraintLayout, a RoundTextView, a title TextView and five
 * nested item bindings, one per row. bind finds container1 and title directly. For each of ver11,
 * ver2, ver3, ver4 and ver5 it then finds the row's root view and passes it to
 * EducationItemMusicKnowledegeBinding.bind, which resolves that row's own contents. The instance
 * is built only after all seven lookups succeed; the first absent id ends the search and is
 * reported by its resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewMusicTheoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView containerView;

  @NonNull
  public final TextView titleView;

  /**
   * The five knowledge items share one row binding type. Each wraps a separate instance, taken
   * from ver11 through ver5 in that order.
   */
  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem1;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem2;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem3;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem4;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem5;

  /**
   * Private; called only from bind, with every argument already found.
   */
  private EducationViewMusicTheoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView containerView, @NonNull TextView titleView,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem1,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem2,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem3,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem4,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem5) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.titleView = titleView;
    this.knowledgeItem1 = knowledgeItem1;
    this.knowledgeItem2 = knowledgeItem2;
    this.knowledgeItem3 = knowledgeItem3;
    this.knowledgeItem4 = knowledgeItem4;
    this.knowledgeItem5 = knowledgeItem5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewMusicTheoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewMusicTheoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.education_view_music_theory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewMusicTheoryBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container1;
      RoundTextView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Only the row's root view is checked for null here; resolving the row's inner views is left
      // to the nested bind call that follows.
      id = R.id.ver11;
      View knowledgeItem11 = rootView.findViewById(id);
      if (knowledgeItem11 == null) {
        break missingId;
      }
      // Nesting the row binding lets callers reach, say, the third row's views through
      // knowledgeItem3 instead of looking them up by id.
      EducationItemMusicKnowledegeBinding knowledgeItem1 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem11);

      id = R.id.ver2;
      View knowledgeItem22 = rootView.findViewById(id);
      if (knowledgeItem22 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding knowledgeItem2 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem22);

      id = R.id.ver3;
      View knowledgeItem33 = rootView.findViewById(id);
      if (knowledgeItem33 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding knowledgeItem3 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem33);

      id = R.id.ver4;
      View knowledgeItem44 = rootView.findViewById(id);
      if (knowledgeItem44 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding knowledgeItem4 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem44);

      id = R.id.ver5;
      View knowledgeItem55 = rootView.findViewById(id);
      if (knowledgeItem55 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding knowledgeItem5 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem55);

      // Reached only when all five rows were found and bound; the cast needs the layout root to be
      // a ConstraintLayout.
      return new EducationViewMusicTheoryBinding((ConstraintLayout) rootView, containerView,
          titleView, knowledgeItem1, knowledgeItem2, knowledgeItem3, knowledgeItem4,
          knowledgeItem5);
    }
    // Example: if ver3 is absent, ver11 and ver2 have already been bound, id equals R.id.ver3, and
    // that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
