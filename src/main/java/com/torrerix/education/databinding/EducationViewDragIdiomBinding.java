/*
 * Binds the drag idiom layout to typed references for its seven child views, including two
 * ScratchCardView instances and a StrokeTextView. inflate builds the tree from
 * R.layout.education_view_drag_idiom and passes the root to bind. bind looks up each id in order
 * and builds the instance only when all are found. Otherwise it throws with the first missing id's
 * resource name.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.ScratchCardView;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewDragIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final ImageView guideIcon;

  @NonNull
  public final RoundConstraintLayout scratchContainer;

  @NonNull
  public final ScratchCardView leftScratchCard;

  @NonNull
  public final ScratchCardView rightScratchCard;

  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final StrokeTextView titleText;

  /**
   * The parameter names follow the layout ids, such as ivDrag and scLeft, while the fields take
   * longer names such as dragIcon and leftScratchCard. The constructor maps them one to one in
   * argument order.
   */
  private EducationViewDragIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrag, @NonNull ImageView ivGuide,
      @NonNull RoundConstraintLayout scContainer, @NonNull ScratchCardView scLeft,
      @NonNull ScratchCardView scRight, @NonNull RoundTextView tvCheck,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.dragIcon = ivDrag;
    this.guideIcon = ivGuide;
    this.scratchContainer = scContainer;
    this.leftScratchCard = scLeft;
    this.rightScratchCard = scRight;
    this.checkButton = tvCheck;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDragIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDragIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done by the addView below,
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_drag_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDragIdiomBinding bind(@NonNull View rootView) {
    // Stops at the first view that is missing and reports its id.
    int id;
    // Fields and ids differ in name, so a search for a field name such as checkButton finds no
    // lookup by that name. The id searched for is R.id.tvCheck, and any renaming must keep the two
    // in step.
    missingId: {
      id = R.id.ivDrag;
      ImageView dragIcon = rootView.findViewById(id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView guideIcon = rootView.findViewById(id);
      if (guideIcon == null) {
        break missingId;
      }

      id = R.id.scContainer;
      RoundConstraintLayout scratchContainer = rootView.findViewById(id);
      if (scratchContainer == null) {
        break missingId;
      }

      // The two scratch cards are separate ids, scLeft and scRight. The left one is checked first,
      // so if both are missing only scLeft is reported.
      id = R.id.scLeft;
      ScratchCardView leftScratchCard = rootView.findViewById(id);
      if (leftScratchCard == null) {
        break missingId;
      }

      id = R.id.scRight;
      ScratchCardView rightScratchCard = rootView.findViewById(id);
      if (rightScratchCard == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      RoundTextView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokeTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must match the constructor, because two pairs share a type: dragIcon and
      // guideIcon are both ImageView, and the two scratch cards are both ScratchCardView. Swapping
      // either pair still compiles.
      return new EducationViewDragIdiomBinding((ConstraintLayout) rootView, dragIcon, guideIcon,
          scratchContainer, leftScratchCard, rightScratchCard, checkButton, titleText);
    }
    // The id left from the failed lookup is turned into its resource name, then thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
