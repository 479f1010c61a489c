/*
 * Binds the component_activity_greeting_common_temple_type layout and keeps references to fourteen
 * of its views: two photo slots, two add icons, a background image, a scroll view, a toolbar with
 * its title, a download button, a back icon and four EditTvAttrView fields. Both inflate overloads
 * create the view tree and hand it to bind. bind looks up each id in order and builds the binding
 * only once all are found. A missing view makes bind throw a NullPointerException carrying that
 * view's resource name, so no binding with null fields is returned.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.EditTvAttrView;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

public final class ComponentActivityGreetingCommonTempleTypeBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout; the toolbar field below is a separate ConstraintLayout nested
   * inside it, not this root.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView downLoad;

  /**
   * Several field names differ from their layout ids: addImage1 and addImage2 come from ivAdd1 and
   * ivAdd2, background from ivBg, photo1 and photo2 from ivPhoto1 and ivPhoto2, and scrollView
   * from scView.
   */
  @NonNull
  public final ImageView addImage1;

  @NonNull
  public final ImageView addImage2;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RoundImageView photo1;

  @NonNull
  public final RoundImageView photo2;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * editAttr1, editAttr4, editAttr5 and editAttr6 are bound to ids tv1, tv4, tv5 and tv6, and
   * their numbers follow those ids.
   */
  @NonNull
  public final EditTvAttrView editAttr1;

  @NonNull
  public final EditTvAttrView editAttr4;

  @NonNull
  public final EditTvAttrView editAttr5;

  @NonNull
  public final EditTvAttrView editAttr6;

  /**
   * Arguments are assigned by position, and several neighbours share a type, such as the three
   * plain ImageViews or the four EditTvAttrViews. A swapped argument in the call at the end of
   * bind would still compile but wire the wrong view to a field.
   */
  private ComponentActivityGreetingCommonTempleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView downLoad, @NonNull ImageView addImage1,
      @NonNull ImageView addImage2, @NonNull ImageView background, @NonNull RoundImageView photo1,
      @NonNull RoundImageView photo2, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView toolbarTitle,
      @NonNull EditTvAttrView editAttr1, @NonNull EditTvAttrView editAttr4,
      @NonNull EditTvAttrView editAttr5, @NonNull EditTvAttrView editAttr6) {
    this.root = rootView;
    this.back = back;
    this.downLoad = downLoad;
    this.addImage1 = addImage1;
    this.addImage2 = addImage2;
    this.background = background;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.editAttr1 = editAttr1;
    this.editAttr4 = editAttr4;
    this.editAttr5 = editAttr5;
    this.editAttr6 = editAttr6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and returns a detached tree with no layout params from a container.
   */
  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached just below, and only when that
    // is requested.
    View root = inflater.inflate(R.layout.component_activity_greeting_common_temple_type, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains all fourteen ids, but rootView itself must be a
   * ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      // The lookup order decides which id is reported: if both ivAdd1 and ivBg are absent, the
      // break happens here and the message names ivAdd1.
      id = R.id.ivAdd1;
      ImageView addImage1 = rootView.findViewById(id);
      if (addImage1 == null) {
        break missingId;
      }

      id = R.id.ivAdd2;
      ImageView addImage2 = rootView.findViewById(id);
      if (addImage2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      RoundImageView photo1 = rootView.findViewById(id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      RoundImageView photo2 = rootView.findViewById(id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      EditTvAttrView editAttr1 = rootView.findViewById(id);
      if (editAttr1 == null) {
        break missingId;
      }

      id = R.id.tv4;
      EditTvAttrView editAttr4 = rootView.findViewById(id);
      if (editAttr4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      EditTvAttrView editAttr5 = rootView.findViewById(id);
      if (editAttr5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      EditTvAttrView editAttr6 = rootView.findViewById(id);
      if (editAttr6 == null) {
        break missingId;
      }

      return new ComponentActivityGreetingCommonTempleTypeBinding((ConstraintLayout) rootView, back,
          downLoad, addImage1, addImage2, background, photo1, photo2, scrollView, toolbar,
          toolbarTitle, editAttr1, editAttr4, editAttr5, editAttr6);
    }
    // Turns the numeric id left by the break into its full resource name, such as one ending in
    // id/scView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
