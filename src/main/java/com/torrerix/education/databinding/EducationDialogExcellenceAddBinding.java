/*
 * Inflates the education_dialog_excellence_add layout and keeps typed references to its
 * ConstraintLayout root and sixteen child views. Two of these children, layout and spinnerLayout,
 * are themselves RoundConstraintLayout groups found by id inside the root. Four option views bound
 * to tv1 through tv4 sit beside a type text, a work edit field and the buttons. The inflate
 * overloads build the tree and pass it to bind, which resolves all sixteen ids in a fixed order
 * and throws on the first one not found, naming it. The fields are final and set once, so a new
 * layout inflation needs a new binding.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogExcellenceAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound to R.id.arrow.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RoundTextView cancelButton;

  /**
   * Bound to R.id.cancel_bg as a RoundTextView. Ids are resolved per layout, so the same id name
   * can hold a different view type elsewhere; the delete and score dialogs bind cancel_bg as a
   * RoundCircleView.
   */
  @NonNull
  public final RoundTextView cancelBackgroundButton;

  /**
   * Bound to R.id.certain.
   */
  @NonNull
  public final RoundTextView certainButton;

  @NonNull
  public final ImageView closeImage;

  /**
   * A child group found by R.id.layout; it is separate from the root returned by getRoot.
   */
  @NonNull
  public final RoundConstraintLayout layout;

  /**
   * Bound to R.id.select_type.
   */
  @NonNull
  public final RoundTextView selectTypeButton;

  /**
   * Bound to R.id.spinner_bg.
   */
  @NonNull
  public final RoundTextView spinnerBgButton;

  /**
   * A second nested group, found by R.id.spinner_layout.
   */
  @NonNull
  public final RoundConstraintLayout spinnerLayout;

  /**
   * option1Button through option4Button map to R.id.tv1 through R.id.tv4 in that order.
   */
  @NonNull
  public final RoundTextView option1Button;

  @NonNull
  public final RoundTextView option2Button;

  @NonNull
  public final RoundTextView option3Button;

  @NonNull
  public final RoundTextView option4Button;

  @NonNull
  public final TextView typeText;

  /**
   * The only edit field in this layout, bound to R.id.work_et.
   */
  @NonNull
  public final RoundEditText workEditText;

  @NonNull
  public final TextView workText;

  /**
   * Private, so every instance comes from bind with all sixteen views already found. The argument
   * order must match the field assignments below, because several parameters share a type and
   * swapping them would still compile.
   */
  private EducationDialogExcellenceAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull RoundTextView cancelButton,
      @NonNull RoundTextView cancelBackgroundButton, @NonNull RoundTextView certainButton,
      @NonNull ImageView closeImage, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView selectTypeButton, @NonNull RoundTextView spinnerBgButton,
      @NonNull RoundConstraintLayout spinnerLayout, @NonNull RoundTextView option1Button,
      @NonNull RoundTextView option2Button, @NonNull RoundTextView option3Button,
      @NonNull RoundTextView option4Button, @NonNull TextView typeText,
      @NonNull RoundEditText workEditText, @NonNull TextView workText) {
    this.root = rootView;
    this.arrowImage = arrowImage;
    this.cancelButton = cancelButton;
    this.cancelBackgroundButton = cancelBackgroundButton;
    this.certainButton = certainButton;
    this.closeImage = closeImage;
    this.layout = layout;
    this.selectTypeButton = selectTypeButton;
    this.spinnerBgButton = spinnerBgButton;
    this.spinnerLayout = spinnerLayout;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.option3Button = option3Button;
    this.option4Button = option4Button;
    this.typeText = typeText;
    this.workEditText = workEditText;
    this.workText = workText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogExcellenceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent gives the inflater layout params to use, while attachToRoot false keeps the
   * return value the layout root. A true attachToParent adds the root by hand afterwards and needs
   * a non-null parent.
   */
  @NonNull
  public static EducationDialogExcellenceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_excellence_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and every descendant, so children inside layout or
   * spinnerLayout are found too. The lookup order, arrow first and work_tv last, decides which id
   * is reported when several are absent.
   */
  @NonNull
  public static EducationDialogExcellenceAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundTextView cancelBackgroundButton = rootView.findViewById(id);
      if (cancelBackgroundButton == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certainButton = rootView.findViewById(id);
      if (certainButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.select_type;
      RoundTextView selectTypeButton = rootView.findViewById(id);
      if (selectTypeButton == null) {
        break missingId;
      }

      id = R.id.spinner_bg;
      RoundTextView spinnerBgButton = rootView.findViewById(id);
      if (spinnerBgButton == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      RoundConstraintLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      RoundTextView option1Button = rootView.findViewById(id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.tv2;
      RoundTextView option2Button = rootView.findViewById(id);
      if (option2Button == null) {
        break missingId;
      }

      id = R.id.tv3;
      RoundTextView option3Button = rootView.findViewById(id);
      if (option3Button == null) {
        break missingId;
      }

      id = R.id.tv4;
      RoundTextView option4Button = rootView.findViewById(id);
      if (option4Button == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.work_et;
      RoundEditText workEditText = rootView.findViewById(id);
      if (workEditText == null) {
        break missingId;
      }

      id = R.id.work_tv;
      TextView workText = rootView.findViewById(id);
      if (workText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast then requires the top view to be
      // a ConstraintLayout; a RoundConstraintLayout root passes only if it extends
      // ConstraintLayout.
      return new EducationDialogExcellenceAddBinding((ConstraintLayout) rootView, arrowImage,
          cancelButton, cancelBackgroundButton, certainButton, closeImage, layout,
          selectTypeButton, spinnerBgButton, spinnerLayout, option1Button, option2Button,
          option3Button, option4Button, typeText, workEditText, workText);
    }
    // id holds the last lookup tried. For example, with tv1 and tv2 present but tv3 absent, id is
    // R.id.tv3, and getResourceName turns it into the full name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
