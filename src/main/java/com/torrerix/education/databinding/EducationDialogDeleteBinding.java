/*
 * Holds typed references into a dialog layout with a title TextView, a content TextView and two
 * RoundTextViews, all under a ConstraintLayout root. bind finds the four children by id, checking
 * content, dis, title and yes in that order. At the first absent one it throws a
 * NullPointerException with that id's resource name. The inflate overloads only create the tree
 * and delegate to bind.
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

public final class EducationDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView dismissButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView confirmButton;

  /**
   * The ids dis and yes are stored as dismissButton and confirmButton; both are RoundTextView, so
   * keeping the argument order is what keeps the two buttons from being swapped.
   */
  private EducationDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundTextView dis, @NonNull TextView title,
      @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.dismissButton = dis;
    this.title = title;
    this.confirmButton = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, so bind also works on a tree
   * inflated elsewhere, as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static EducationDialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView dis = (RoundTextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = (RoundTextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new EducationDialogDeleteBinding((ConstraintLayout) rootView, content, dis, title,
          yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
