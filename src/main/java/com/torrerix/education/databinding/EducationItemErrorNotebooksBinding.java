/*
 * Keeps typed references to the eight child views of the education_item_error_notebooks layout so
 * callers can fill them in without searching the view tree again. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up every child by id and calls the private
 * constructor only after all of them are found. A binding therefore never holds a null view, and
 * any missing child ends in a NullPointerException instead.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemErrorNotebooksBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundImageView errorImage;

  @NonNull
  public final ImageView wayIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView recordWayText;

  @NonNull
  public final TextView remarkText;

  /**
   * Private so that instances come only from bind, after each argument has been checked non-null.
   */
  private EducationItemErrorNotebooksBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView dateIcon, @NonNull ImageView deleteIcon,
      @NonNull RoundImageView errorImage, @NonNull ImageView wayIcon, @NonNull TextView dateText,
      @NonNull TextView deleteText, @NonNull TextView recordWayText, @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.deleteIcon = deleteIcon;
    this.errorImage = errorImage;
    this.wayIcon = wayIcon;
    this.dateText = dateText;
    this.deleteText = deleteText;
    this.recordWayText = recordWayText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater only uses parent to build layout params and
    // returns the inflated view itself; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.education_item_error_notebooks, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. The lookups run in a fixed order and the first missing view is the one reported: if
    // both ivWay and tvDate are absent, only ivWay is named.
    missingId: {
      id = R.id.ivDate;
      ImageView dateIcon = (ImageView) rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteIcon = (ImageView) rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivError;
      // findViewById returns a plain View, so this cast throws ClassCastException if the view with
      // this id is not a RoundImageView.
      RoundImageView errorImage = (RoundImageView) rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.ivWay;
      ImageView wayIcon = (ImageView) rootView.findViewById(id);
      if (wayIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = (TextView) rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvRecordWay;
      TextView recordWayText = (TextView) rootView.findViewById(id);
      if (recordWayText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = (TextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the layout root
      // to be a RoundConstraintLayout.
      return new EducationItemErrorNotebooksBinding((RoundConstraintLayout) rootView, dateIcon,
          deleteIcon, errorImage, wayIcon, dateText, deleteText, recordWayText, remarkText);
    }
    // Runs only after a break; getResourceName gives the id's full package:type/entry name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
