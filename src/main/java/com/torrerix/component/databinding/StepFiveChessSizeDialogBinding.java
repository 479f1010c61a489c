/*
 * Gives typed access to the views of the step_five_chess_size_dialog layout. Callers can inflate
 * the layout through one of the two inflate overloads, which both end in bind, or call bind on a
 * view tree they already have. bind looks up seven child views by id and, if all are present,
 * passes them with the root to the private constructor. Because of that, every field of an
 * instance is non-null.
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

public final class StepFiveChessSizeDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as the ConstraintLayout that bind casts it to. getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView chessSize13;

  @NonNull
  public final RoundTextView chessSize15;

  @NonNull
  public final RoundTextView chessSize19;

  @NonNull
  public final RoundTextView chessSize9;

  @NonNull
  public final ImageView chessSizeCancel;

  @NonNull
  public final RoundTextView chessSizeContainer;

  @NonNull
  public final TextView textView81;

  /**
   * Private, so only bind reaches it, and only after every lookup has succeeded. No argument is
   * null here.
   */
  private StepFiveChessSizeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView chessSize13, @NonNull RoundTextView chessSize15,
      @NonNull RoundTextView chessSize19, @NonNull RoundTextView chessSize9,
      @NonNull ImageView chessSizeCancel, @NonNull RoundTextView chessSizeContainer,
      @NonNull TextView textView81) {
    this.root = rootView;
    this.chessSize13 = chessSize13;
    this.chessSize15 = chessSize15;
    this.chessSize19 = chessSize19;
    this.chessSize9 = chessSize9;
    this.chessSizeCancel = chessSizeCancel;
    this.chessSizeContainer = chessSizeContainer;
    this.textView81 = textView81;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepFiveChessSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepFiveChessSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.step_five_chess_size_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepFiveChessSizeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first overwrites id, so a break leaves id at the lookup that failed. For
    // example, if chess_size_13 is found but chess_size_15 is not, the code after the block
    // receives R.id.chess_size_15, and the later ids are never searched.
    missingId: {
      id = R.id.chess_size_13;
      RoundTextView chessSize13 = rootView.findViewById(id);
      if (chessSize13 == null) {
        break missingId;
      }

      id = R.id.chess_size_15;
      RoundTextView chessSize15 = rootView.findViewById(id);
      if (chessSize15 == null) {
        break missingId;
      }

      id = R.id.chess_size_19;
      RoundTextView chessSize19 = rootView.findViewById(id);
      if (chessSize19 == null) {
        break missingId;
      }

      id = R.id.chess_size_9;
      RoundTextView chessSize9 = rootView.findViewById(id);
      if (chessSize9 == null) {
        break missingId;
      }

      id = R.id.chess_size_cancel;
      ImageView chessSizeCancel = rootView.findViewById(id);
      if (chessSizeCancel == null) {
        break missingId;
      }

      id = R.id.chess_size_container;
      RoundTextView chessSizeContainer = rootView.findViewById(id);
      if (chessSizeContainer == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = rootView.findViewById(id);
      if (textView81 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout, even
      // when all children were found.
      return new StepFiveChessSizeDialogBinding((ConstraintLayout) rootView, chessSize13,
          chessSize15, chessSize19, chessSize9, chessSizeCancel, chessSizeContainer, textView81);
    }
    // getResourceName gives the full package:type/entry name for id. That name is appended after
    // the decoded prefix in the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
      .concat(resourceName));
  }
}
