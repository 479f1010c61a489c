/*
 * Binds a track list item made of a border view, date and score text views, and a delete icon with
 * a delete text. inflate creates the tree from education_item_driver_track and passes it to bind.
 * bind resolves the five children by id in order and returns a binding only if all five exist.
 * Otherwise it throws a NullPointerException whose message ends with the resource name of the
 * first missing id.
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

public final class EducationItemDriverTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * border is typed as a plain View, so any kind of view carrying this id is accepted without a
   * cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView score;

  private EducationItemDriverTrackBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull TextView date, @NonNull ImageView deleteIcon, @NonNull TextView deleteTv,
      @NonNull TextView score) {
    this.root = rootView;
    this.border = border;
    this.date = date;
    this.deleteIcon = deleteIcon;
    this.deleteTv = deleteTv;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemDriverTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemDriverTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout parameters. Adding
    // it to the parent is a separate step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.education_item_driver_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemDriverTrackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // A missing view breaks out here with id still pointing at it. For example, if border and date
    // are found but delete_icon is not, id is R.id.delete_icon, and delete_tv and score are never
    // looked up.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      return new EducationItemDriverTrackBinding((ConstraintLayout) rootView, border, date,
          deleteIcon, deleteTv, score);
    }
    // The resource name, such as the entry name of delete_icon, goes at the end of the exception
    // message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
