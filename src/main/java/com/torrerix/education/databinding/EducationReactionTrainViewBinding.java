/*
 * Binds the education_reaction_train_view layout to eight required child views, including a
 * RecyclerView; the root here is a RoundConstraintLayout rather than a plain ConstraintLayout. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks each id in turn and
 * constructs the binding only when all are found, otherwise throwing with the first missing id's
 * resource name. getRoot returns that RoundConstraintLayout root.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationReactionTrainViewBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so bind's cast requires the layout's top-level element to be
   * that class or a subclass of it.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Found under R.id.layout. findViewById also matches the view it is called on, so this would be
   * the root itself if the root carried that id.
   */
  @NonNull
  public final RoundConstraintLayout contentLayout;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final TextView spotLine;

  @NonNull
  public final TextView trainText;

  @NonNull
  public final RoundTextView timeButton;

  /**
   * Looked up by R.id.tvTimer and typed as ImageView. The assignment in bind casts the lookup
   * result, so a view of another type under that id fails with ClassCastException.
   */
  @NonNull
  public final ImageView timerImage;

  /**
   * Reachable only from bind, which passes eight views already confirmed non-null along with the
   * cast root.
   */
  private EducationReactionTrainViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout layout, @NonNull ImageView reactionTrainFinish,
      @NonNull RecyclerView reactionTrainRecycler, @NonNull ImageView reactionTrainRefresh,
      @NonNull TextView reactionTrainSpotLine, @NonNull TextView reactionTrainText,
      @NonNull RoundTextView reactionTrainTime, @NonNull ImageView tvTimer) {
    this.rootView = rootView;
    this.contentLayout = layout;
    this.finishImage = reactionTrainFinish;
    this.recyclerView = reactionTrainRecycler;
    this.refreshImage = reactionTrainRefresh;
    this.spotLine = reactionTrainSpotLine;
    this.trainText = reactionTrainText;
    this.timeButton = reactionTrainTime;
    this.timerImage = tvTimer;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationReactionTrainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationReactionTrainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is always the layout's root. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.education_reaction_train_view, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these eight ids. findViewById yields null for an absent
   * one.
   */
  @NonNull
  public static EducationReactionTrainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is overwritten before each search, so on a break it names the view that failed. If
    // reaction_train_recycler is missing, id holds R.id.reaction_train_recycler.
    missingId: {
      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reaction_train_finish;
      ImageView reactionTrainFinish = rootView.findViewById(id);
      if (reactionTrainFinish == null) {
        break missingId;
      }

      id = R.id.reaction_train_recycler;
      RecyclerView reactionTrainRecycler = rootView.findViewById(id);
      if (reactionTrainRecycler == null) {
        break missingId;
      }

      id = R.id.reaction_train_refresh;
      ImageView reactionTrainRefresh = rootView.findViewById(id);
      if (reactionTrainRefresh == null) {
        break missingId;
      }

      id = R.id.reaction_train_spot_line;
      TextView reactionTrainSpotLine = rootView.findViewById(id);
      if (reactionTrainSpotLine == null) {
        break missingId;
      }

      id = R.id.reaction_train_text;
      TextView reactionTrainText = rootView.findViewById(id);
      if (reactionTrainText == null) {
        break missingId;
      }

      id = R.id.reaction_train_time;
      RoundTextView reactionTrainTime = rootView.findViewById(id);
      if (reactionTrainTime == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      ImageView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast fails if rootView is not a
      // RoundConstraintLayout.
      return new EducationReactionTrainViewBinding((RoundConstraintLayout) rootView, layout,
          reactionTrainFinish, reactionTrainRecycler, reactionTrainRefresh, reactionTrainSpotLine,
          reactionTrainText, reactionTrainTime, tvTimer);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller sees a partly bound instance.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
