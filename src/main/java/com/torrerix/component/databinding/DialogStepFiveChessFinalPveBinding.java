/*
 * Binds the nine required views of the dialog_step_five_chess_final_pve layout to final fields on
 * a ConstraintLayout root. inflate creates the view tree without attaching it, optionally adds it
 * to parent, and hands it to bind; bind can also be called on its own for a view inflated
 * elsewhere. Lookups run in a fixed order and stop at the first id that finds nothing, and that id
 * is turned into a resource name for a NullPointerException. Compared with the PvP final dialog
 * binding, this one adds a content text and splits the title into two images and a text.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

public final class DialogStepFiveChessFinalPveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView again;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView exist;

  @NonNull
  public final TextView existText;

  @NonNull
  public final TextView time;

  /**
   * Holds the view with id five_chess_pve_final_title, while titleIcon below holds
   * five_chess_pve_final_title1. The field names do not follow the id names, so match fields by id
   * when editing the layout.
   */
  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundTextView container;

  private DialogStepFiveChessFinalPveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView fiveChessPveFinalAgain, @NonNull TextView fiveChessPveFinalContent,
      @NonNull ImageView fiveChessPveFinalExist, @NonNull TextView fiveChessPveFinalExistText,
      @NonNull TextView fiveChessPveFinalTime, @NonNull ImageView fiveChessPveFinalTitle,
      @NonNull ImageView fiveChessPveFinalTitle1, @NonNull TextView fiveChessPveFinalTitleText,
      @NonNull RoundTextView fiveStepPVEFinalContainer) {
    this.root = rootView;
    this.again = fiveChessPveFinalAgain;
    this.content = fiveChessPveFinalContent;
    this.exist = fiveChessPveFinalExist;
    this.existText = fiveChessPveFinalExistText;
    this.time = fiveChessPveFinalTime;
    this.titleImage = fiveChessPveFinalTitle;
    this.titleIcon = fiveChessPveFinalTitle1;
    this.titleText = fiveChessPveFinalTitleText;
    this.container = fiveStepPVEFinalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches on its own; attaching
    // depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.dialog_step_five_chess_final_pve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepFiveChessFinalPveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.five_chess_pve_final_again;
      RoundTextView fiveChessPveFinalAgain = rootView.findViewById(id);
      if (fiveChessPveFinalAgain == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_content;
      TextView fiveChessPveFinalContent = rootView.findViewById(id);
      if (fiveChessPveFinalContent == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_exist;
      ImageView fiveChessPveFinalExist = rootView.findViewById(id);
      if (fiveChessPveFinalExist == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_exist_text;
      TextView fiveChessPveFinalExistText = rootView.findViewById(id);
      if (fiveChessPveFinalExistText == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_time;
      TextView fiveChessPveFinalTime = rootView.findViewById(id);
      if (fiveChessPveFinalTime == null) {
        break missingId;
      }

      // Both title ids must resolve to ImageViews. The result of findViewById is cast to the
      // declared type, so a different view class under either id fails with ClassCastException
      // rather than reaching the null check.
      id = R.id.five_chess_pve_final_title;
      ImageView fiveChessPveFinalTitle = rootView.findViewById(id);
      if (fiveChessPveFinalTitle == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title1;
      ImageView fiveChessPveFinalTitle1 = rootView.findViewById(id);
      if (fiveChessPveFinalTitle1 == null) {
        break missingId;
      }

      id = R.id.five_chess_pve_final_title_text;
      TextView fiveChessPveFinalTitleText = rootView.findViewById(id);
      if (fiveChessPveFinalTitleText == null) {
        break missingId;
      }

      id = R.id.five_step_PVE_final_container;
      RoundTextView fiveStepPVEFinalContainer = rootView.findViewById(id);
      if (fiveStepPVEFinalContainer == null) {
        break missingId;
      }

      return new DialogStepFiveChessFinalPveBinding((ConstraintLayout) rootView,
          fiveChessPveFinalAgain, fiveChessPveFinalContent, fiveChessPveFinalExist,
          fiveChessPveFinalExistText, fiveChessPveFinalTime, fiveChessPveFinalTitle,
          fiveChessPveFinalTitle1, fiveChessPveFinalTitleText, fiveStepPVEFinalContainer);
    }
    // Reached only through a break. For example, a missing five_chess_pve_final_time leaves id on
    // that value after four successful lookups, and its resource name is appended to the decoded
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
