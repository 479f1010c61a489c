/*
 * Binds the education_item_jian_li_skill_and_hobby layout, which pairs a RoundTextView and an
 * EditText under a ConstraintLayout root. inflate builds it without attaching, adds it to the
 * parent only on request, and passes the root to bind. bind checks container, then edit, and
 * throws with the first missing id's resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationItemJianLiSkillAndHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  /**
   * The editable field, found under id edit.
   */
  @NonNull
  public final EditText edit;

  private EducationItemJianLiSkillAndHobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull EditText edit) {
    this.rootView = rootView;
    this.container = container;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemJianLiSkillAndHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemJianLiSkillAndHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as this layout's root. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.education_item_jian_li_skill_and_hobby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemJianLiSkillAndHobbyBinding bind(@NonNull View rootView) {
    int id;
    // container is checked first, so if both views are absent the message names container.
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout or a subclass.
      return new EducationItemJianLiSkillAndHobbyBinding((ConstraintLayout) rootView, container,
          edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
