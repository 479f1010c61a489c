/*
 * Binds the education_activity_consult_search layout to eleven typed fields: back icon and text, a
 * title, a search bar made of a RoundConstraintLayout with an icon, an EditText and a
 * RoundTextView button, a RecyclerView, the views named nullIcon and nullText, and a
 * ConstraintLayout Group. Construction flows from inflate to bind to the private constructor. bind
 * resolves the ids one after another, and only the constructor call at the end of its labeled
 * block yields an instance. A lookup failure leaves the block and raises NullPointerException
 * carrying that id's resource name, so no partially filled binding is returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityConsultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView backText;
  /**
   * A ConstraintLayout Group is a helper view that draws nothing itself, yet it is found by
   * findViewById and required like the others.
   */
  @NonNull
  public final Group group;
  @NonNull
  public final ImageView nullIcon;
  @NonNull
  public final TextView nullText;
  @NonNull
  public final RecyclerView recycler;
  @NonNull
  public final RoundTextView searchButton;
  @NonNull
  public final EditText searchEdit;
  @NonNull
  public final ImageView searchIcon;
  @NonNull
  public final RoundConstraintLayout searchLayout;
  @NonNull
  public final TextView title;
  private EducationActivityConsultSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView backText, @NonNull Group group,
      @NonNull ImageView nullIcon, @NonNull TextView nullText, @NonNull RecyclerView recycler,
      @NonNull RoundTextView searchButton, @NonNull EditText searchEdit,
      @NonNull ImageView searchIcon, @NonNull RoundConstraintLayout searchLayout,
      @NonNull TextView title) {
    // Each argument is stored as given; bind is the only caller and passes only views it has
    // already checked for null.
    this.rootView = rootView;
    this.back = back;
    this.backText = backText;
    this.group = group;
    this.nullIcon = nullIcon;
    this.nullText = nullText;
    this.recycler = recycler;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.title = title;
  }
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static EducationActivityConsultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is unattached, and its root has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static EducationActivityConsultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.education_activity_consult_search, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true means addView is called on null, so callers
      // asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }
  @NonNull
  public static EducationActivityConsultSearchBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Eleven lookups run in field order, and the first null stops the rest. With search_et
    // missing, back through search_bt are found, id is left at R.id.search_et for the message, and
    // search_iv, search_layout and title are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }
      id = R.id.back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }
      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }
      id = R.id.null_iv;
      ImageView nullIcon = rootView.findViewById(id);
      if (nullIcon == null) {
        break missingId;
      }
      id = R.id.null_tv;
      TextView nullText = rootView.findViewById(id);
      if (nullText == null) {
        break missingId;
      }
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.search_bt;
      RoundTextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.search_et;
      // The layout's view must be an EditText or subclass; a view of another type here fails with
      // ClassCastException on assignment, not with the missing-view exception.
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }
      id = R.id.search_iv;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.search_layout;
      RoundConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only when all eleven lookups returned non-null, so every @NonNull field holds a
      // real view; the root must also be a ConstraintLayout for the cast to succeed.
      return new EducationActivityConsultSearchBinding((ConstraintLayout) rootView, back, backText,
          group, nullIcon, nullText, recycler, searchButton, searchEdit, searchIcon, searchLayout,
          title);
    }
    // Runs only after a break, so id here is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
