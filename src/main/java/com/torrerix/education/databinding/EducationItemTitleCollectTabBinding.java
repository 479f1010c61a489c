/*
 * Binds the collect-tab title item, a ConstraintLayout root with a single rounded text view under
 * the tv id. Each inflate method creates the view and delegates to bind. bind performs the one
 * lookup and either builds the binding or throws a NullPointerException carrying that id's
 * resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout <code>education_item_title_collect_tab.xml</code>.
 */
public final class EducationItemTitleCollectTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView tabText;

  private EducationItemTitleCollectTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tabText) {
    this.rootLayout = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationItemTitleCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemTitleCollectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the item root that bind needs.
    // Attachment, if requested, is done by calling addView on the parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.education_item_title_collect_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemTitleCollectTabBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is only one way out of this labeled block other than the return.
    // If tv is not found, id still equals R.id.tv and the message below names it.
    missingId: {
      id = R.id.tv;
      RoundTextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      return new EducationItemTitleCollectTabBinding((ConstraintLayout) rootView, tabText);
    }
    String missingId = StringDecoder.decode("")
      .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
