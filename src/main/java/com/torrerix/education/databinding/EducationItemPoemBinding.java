/*
 * Gives typed access to the views of the education_item_poem layout: a background image, a
 * done-tip image, author and name text views, and the root itself under a second field. Both
 * inflate overloads inflate the layout and pass its root to bind. bind checks each required id and
 * builds the instance, or throws for the first id not found.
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

public final class EducationItemPoemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView doneTipImage;

  @NonNull
  public final ConstraintLayout poemsRoot;

  @NonNull
  public final TextView poemAuthor;

  @NonNull
  public final TextView poemName;

  /**
   * The parameter names follow the layout ids (ivBg, tvPoemName) while the fields use other names,
   * so the mapping is by position: ivBg to bgImage, ivDoneTip to doneTipImage, tvPoemAuthor to
   * poemAuthor, tvPoemName to poemName.
   */
  private EducationItemPoemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDoneTip, @NonNull ConstraintLayout poemsRoot,
      @NonNull TextView tvPoemAuthor, @NonNull TextView tvPoemName) {
    this.rootView = rootView;
    this.bgImage = ivBg;
    this.doneTipImage = ivDoneTip;
    // The bind method passes the same object as rootView, so poemsRoot and getRoot() refer to one
    // view.
    this.poemsRoot = poemsRoot;
    this.poemAuthor = tvPoemAuthor;
    this.poemName = tvPoemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. A true
    // attachToParent then needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.education_item_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemPoemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivBg, ivDoneTip, tvPoemAuthor, tvPoemName, and id is set before each. The first
    // null result leaves the block with that id, which the error message then names. poemsRoot
    // needs no lookup, so it can never be the reported id.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDoneTip;
      ImageView ivDoneTip = (ImageView) rootView.findViewById(id);
      if (ivDoneTip == null) {
        break missingId;
      }

      // The root view itself is the poems container
      ConstraintLayout poemsRoot = (ConstraintLayout) rootView;

      id = R.id.tvPoemAuthor;
      TextView tvPoemAuthor = (TextView) rootView.findViewById(id);
      if (tvPoemAuthor == null) {
        break missingId;
      }

      id = R.id.tvPoemName;
      TextView tvPoemName = (TextView) rootView.findViewById(id);
      if (tvPoemName == null) {
        break missingId;
      }

      return new EducationItemPoemBinding((ConstraintLayout) rootView, ivBg, ivDoneTip, poemsRoot,
          tvPoemAuthor, tvPoemName);
    }
    // The missing id is turned into its resource name and appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
