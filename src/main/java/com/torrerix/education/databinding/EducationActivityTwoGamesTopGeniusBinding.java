/*
 * Connects a layout whose root is a ConstraintLayout to seven child views: three images, a
 * RecyclerView and three text views. inflate builds the view tree and hands it to bind. bind looks
 * up each child by id and either returns a binding holding all seven or throws when any one is
 * missing. The fields are final and set once, so the binding stays tied to the view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * Callers reach the views through the public fields and the root through getRoot.
 */
public final class EducationActivityTwoGamesTopGeniusBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topGeniusContainer;

  @NonNull
  public final ImageView topGeniusDoc;

  @NonNull
  public final ImageView topGeniusExe;

  @NonNull
  public final RecyclerView topGeniusRecycler;

  @NonNull
  public final TextView topGeniusTimer;

  @NonNull
  public final TextView topGeniusTip;

  @NonNull
  public final TextView topGeniusTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private EducationActivityTwoGamesTopGeniusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topGeniusContainer, @NonNull ImageView topGeniusDoc,
      @NonNull ImageView topGeniusExe, @NonNull RecyclerView topGeniusRecycler,
      @NonNull TextView topGeniusTimer, @NonNull TextView topGeniusTip,
      @NonNull TextView topGeniusTitle) {
    this.rootView = rootView;
    this.topGeniusContainer = topGeniusContainer;
    this.topGeniusDoc = topGeniusDoc;
    this.topGeniusExe = topGeniusExe;
    this.topGeniusRecycler = topGeniusRecycler;
    this.topGeniusTimer = topGeniusTimer;
    this.topGeniusTip = topGeniusTip;
    this.topGeniusTitle = topGeniusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityTwoGamesTopGeniusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityTwoGamesTopGeniusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand below. The parent is still
    // passed so that layout parameters can be resolved against it.
    View root = inflater.inflate(R.layout.education_activity_two_games_top_genius, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityTwoGamesTopGeniusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The lookups run in order, and the first one that finds nothing breaks out of the block. The
    // error therefore names only the first missing id in this order.
    missingId: {
      id = R.id.top_genius_container;
      ImageView topGeniusContainer = rootView.findViewById(id);
      if (topGeniusContainer == null) {
        break missingId;
      }

      id = R.id.top_genius_doc;
      ImageView topGeniusDoc = rootView.findViewById(id);
      if (topGeniusDoc == null) {
        break missingId;
      }

      id = R.id.top_genius_exe;
      ImageView topGeniusExe = rootView.findViewById(id);
      if (topGeniusExe == null) {
        break missingId;
      }

      id = R.id.top_genius_recycler;
      RecyclerView topGeniusRecycler = rootView.findViewById(id);
      if (topGeniusRecycler == null) {
        break missingId;
      }

      id = R.id.top_genius_timer;
      TextView topGeniusTimer = rootView.findViewById(id);
      if (topGeniusTimer == null) {
        break missingId;
      }

      id = R.id.top_genius_tip;
      TextView topGeniusTip = rootView.findViewById(id);
      if (topGeniusTip == null) {
        break missingId;
      }

      id = R.id.top_genius_title;
      TextView topGeniusTitle = rootView.findViewById(id);
      if (topGeniusTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other type throws ClassCastException.
      return new EducationActivityTwoGamesTopGeniusBinding((ConstraintLayout) rootView,
          topGeniusContainer, topGeniusDoc, topGeniusExe, topGeniusRecycler, topGeniusTimer,
          topGeniusTip, topGeniusTitle);
    }
    // Turns the failed id into its resource name, which ends the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
