/*
 * Holds typed references to the thirteen child views of the education_view_zhizhi_plainning
 * layout, including two RecyclerViews and a HorizontalProgressView, plus its ConstraintLayout
 * root. The inflate overloads inflate the layout and hand the result to bind, and bind can also be
 * called on a view inflated elsewhere. bind resolves every id in a fixed order, returning a
 * complete binding or throwing for the first id that is missing. As the constructor is private and
 * only called after all checks pass, every field of an instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationViewZhizhiPlainningBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundTextView container1Button;

  @NonNull
  public final RoundTextView container2Button;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundTextView editButton;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tipText;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; arguments
   * are stored as given.
   */
  private EducationViewZhizhiPlainningBinding(@NonNull ConstraintLayout root,
      @NonNull RoundTextView addButton, @NonNull RoundTextView container1Button,
      @NonNull RoundTextView container2Button, @NonNull TextView dateText,
      @NonNull RoundTextView editButton, @NonNull ImageView lastImage, @NonNull ImageView nextImage,
      @NonNull TextView percentText, @NonNull HorizontalProgressView progressView,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2, @NonNull TextView textView,
      @NonNull TextView tipText) {
    this.root = root;
    this.addButton = addButton;
    this.container1Button = container1Button;
    this.container2Button = container2Button;
    this.dateText = dateText;
    this.editButton = editButton;
    this.lastImage = lastImage;
    this.nextImage = nextImage;
    this.percentText = percentText;
    this.progressView = progressView;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.textView = textView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied until a caller adds the
    // root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done separately below, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.education_view_zhizhi_plainning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so if an id is missing the exception is thrown with the
    // view already attached.
    return bind(root);
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding bind(@NonNull View rootView) {
    // Set right before each lookup, so after a break it still identifies the id whose lookup
    // returned null.
    int id;
    // Every lookup exits this block on its first null. For example, if R.id.add, R.id.container1
    // and R.id.container2 resolve but R.id.date does not, id is left at R.id.date and the
    // remaining nine ids are never searched.
    missingId: {
      id = R.id.add;
      RoundTextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // The view with id container1 is held as container1Button, and the view with id text further
      // down is held as textView.
      id = R.id.container1;
      RoundTextView container1Button = rootView.findViewById(id);
      if (container1Button == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2Button = rootView.findViewById(id);
      if (container2Button == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastImage = rootView.findViewById(id);
      if (lastImage == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progressView;
      HorizontalProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The layout's root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EducationViewZhizhiPlainningBinding((ConstraintLayout) rootView, addButton,
          container1Button, container2Button, dateText, editButton, lastImage, nextImage,
          percentText, progressView, recycler1, recycler2, textView, tipText);
    }
    // Reached only via a break; the exception message ends with the resource name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
