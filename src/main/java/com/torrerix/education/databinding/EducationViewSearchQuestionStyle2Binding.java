/*
 * Wraps the second search-question style layout: a ConstraintLayout root with a photo-search
 * container, a text-search container, two ImageViews and a tip TextView. inflate builds the tree,
 * and bind resolves each child by id in the order ivPhotoSearch, ivSearch, photoContainer,
 * textSearchContainer, tvTip. All five must be present for a binding to be created. The first
 * absent one ends the search with a NullPointerException naming it.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * ViewBinding for {@code education_view_search_question_style2.xml} layout file.
 */
public final class EducationViewSearchQuestionStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhotoSearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Two fields share the RoundConstraintLayout type and are told apart only by the ids used in
   * bind.
   */
  @NonNull
  public final RoundConstraintLayout photoContainer;

  @NonNull
  public final RoundConstraintLayout textSearchContainer;

  @NonNull
  public final TextView tvTip;

  /**
   * Arguments are positional, and photoContainer with textSearchContainer, like ivPhotoSearch with
   * ivSearch, share a type. Swapping either pair would compile yet put views in the wrong fields.
   */
  private EducationViewSearchQuestionStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhotoSearch, @NonNull ImageView ivSearch,
      @NonNull RoundConstraintLayout photoContainer,
      @NonNull RoundConstraintLayout textSearchContainer, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivPhotoSearch = ivPhotoSearch;
    this.ivSearch = ivSearch;
    this.photoContainer = photoContainer;
    this.textSearchContainer = textSearchContainer;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewSearchQuestionStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewSearchQuestionStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachToRoot is false so the attach step
    // below follows the caller's flag.
    View root = inflater.inflate(R.layout.education_view_search_question_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewSearchQuestionStyle2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPhotoSearch;
      ImageView ivPhotoSearch = rootView.findViewById(id);
      if (ivPhotoSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.photoContainer;
      RoundConstraintLayout photoContainer = rootView.findViewById(id);
      if (photoContainer == null) {
        break missingId;
      }

      id = R.id.textSearchContainer;
      RoundConstraintLayout textSearchContainer = rootView.findViewById(id);
      if (textSearchContainer == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Every local is non-null here, because each failed lookup leaves the block before this
      // return.
      return new EducationViewSearchQuestionStyle2Binding((ConstraintLayout) rootView,
          ivPhotoSearch, ivSearch, photoContainer, textSearchContainer, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
