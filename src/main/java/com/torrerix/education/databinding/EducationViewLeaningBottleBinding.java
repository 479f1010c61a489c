/*
 * Gives typed access to the five child views of the education_view_leaning_bottle layout under a
 * ConstraintLayout root. Three of them are RoundTextView instances, found by the ids add,
 * container and delete. The inflate overloads pass the inflated root to bind. bind looks each id
 * up in order and returns an instance only if every view exists; otherwise it throws with the
 * missing id's resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewLeaningBottleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Field names differ from the layout ids: addButton comes from add, containerView from
   * container, deleteButton from delete, emptyImage from emp and recyclerView from recycler.
   */
  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundTextView containerView;

  @NonNull
  public final RoundTextView deleteButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  private EducationViewLeaningBottleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView container, @NonNull RoundTextView delete,
      @NonNull ImageView emp, @NonNull RecyclerView recycler) {
    this.rootLayout = rootView;
    this.addButton = add;
    this.containerView = container;
    this.deleteButton = delete;
    this.emptyImage = emp;
    this.recyclerView = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationViewLeaningBottleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps straight to the throw after this block, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new EducationViewLeaningBottleBinding((ConstraintLayout) rootView, add, container,
          delete, emp, recycler);
    }
    // Builds the message from the resource name of the last id tried, so a layout without emp but
    // with add, container and delete produces a message naming id/emp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }

  @NonNull
  public static EducationViewLeaningBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewLeaningBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_leaning_bottle, parent, false);
    // Runs only when attachToParent is true, which requires parent to be non-null; with false the
    // root stays detached and the caller places it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
