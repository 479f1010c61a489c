/*
 * Binds the education_activity_jian_li_self layout into one object with seven typed, non-null
 * child fields and its ConstraintLayout root. The inflate methods inflate the layout and pass its
 * root to bind, and bind can also take a view inflated elsewhere. bind looks up each child by id
 * in order and constructs the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityJianLiSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private EducationActivityJianLiSelfBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView back, @NonNull RoundTextView del, @NonNull EditText edit,
      @NonNull RoundTextView save, @NonNull TextView size, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.back = back;
    this.del = del;
    this.edit = edit;
    this.save = save;
    this.size = size;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityJianLiSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that the returned view is the layout root. The attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.education_activity_jian_li_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiSelfBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a break leaves it pointing at the missing view.
    int id;
    // Any break exits this block straight to the exception. For example, a layout without size
    // would pass back, del, edit and save, then report R.id.size.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new EducationActivityJianLiSelfBinding((ConstraintLayout) rootView, back, del, edit,
          save, size, text, title);
    }
    // Looks up the readable package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
