/*
 * Wraps one inflated layout and holds fixed references to its root ConstraintLayout and to eleven
 * child views, so callers can reach them without doing their own lookups. inflate passes a null
 * parent to inflateWithParent. inflateWithParent inflates the layout resource unattached, adds it
 * to the parent if asked, and passes the root to bind. bind looks up every child by id in a fixed
 * order and builds an instance only when all of them are found. Otherwise it throws with the
 * resource name of the first id that had no match, so no instance ever holds a null view.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

/**
 * The constructor is private, so bind is the only way to get an instance, and each field is
 * assigned exactly once there.
 */
public final class ComponentWalkEasilyMbiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids: bmiText holds the view with id walk_bmi_bmi, and the
   * four bmiLayout fields hold walk_bmi_ver1 to walk_bmi_ver4.
   */
  @NonNull
  public final RoundTextView bmiText;

  @NonNull
  public final RoundTextView bmiContainer;

  @NonNull
  public final RoundEditText heightInput;

  @NonNull
  public final ImageView bmiImage;

  @NonNull
  public final RoundTextView bmiState;

  @NonNull
  public final TextView bmiTitle;

  @NonNull
  public final LinearLayout bmiLayout1;

  @NonNull
  public final LinearLayout bmiLayout2;

  @NonNull
  public final LinearLayout bmiLayout3;

  @NonNull
  public final LinearLayout bmiLayout4;

  @NonNull
  public final RoundEditText weightInput;

  /**
   * Parameters arrive in the order bind finds them, and each is stored under its renamed field;
   * for example, walkBmiVer1 ends up in bmiLayout1 and walkBmiImg in bmiImage.
   */
  private ComponentWalkEasilyMbiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView walkBmiBmi, @NonNull RoundTextView walkBmiContainer,
      @NonNull RoundEditText walkBmiHeight, @NonNull ImageView walkBmiImg,
      @NonNull RoundTextView walkBmiState, @NonNull TextView walkBmiTitle,
      @NonNull LinearLayout walkBmiVer1, @NonNull LinearLayout walkBmiVer2,
      @NonNull LinearLayout walkBmiVer3, @NonNull LinearLayout walkBmiVer4,
      @NonNull RoundEditText walkBmiWeight) {
    this.rootView = rootView;
    this.bmiText = walkBmiBmi;
    this.bmiContainer = walkBmiContainer;
    this.heightInput = walkBmiHeight;
    this.bmiImage = walkBmiImg;
    this.bmiState = walkBmiState;
    this.bmiTitle = walkBmiTitle;
    this.bmiLayout1 = walkBmiVer1;
    this.bmiLayout2 = walkBmiVer2;
    this.bmiLayout3 = walkBmiVer3;
    this.bmiLayout4 = walkBmiVer4;
    this.weightInput = walkBmiWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout attributes are not turned into LayoutParams here.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so the parent only supplies
    // layout params; attaching happens explicitly below, and bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.component_walk_easily_mbi_view, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the id of
    // the view that was null, ready for the message below.
    missingId: {
      id = R.id.walk_bmi_bmi;
      RoundTextView walkBmiBmi = rootView.findViewById(id);
      if (walkBmiBmi == null) {
        break missingId;
      }

      id = R.id.walk_bmi_container;
      RoundTextView walkBmiContainer = rootView.findViewById(id);
      if (walkBmiContainer == null) {
        break missingId;
      }

      id = R.id.walk_bmi_height;
      RoundEditText walkBmiHeight = rootView.findViewById(id);
      if (walkBmiHeight == null) {
        break missingId;
      }

      id = R.id.walk_bmi_img;
      ImageView walkBmiImg = rootView.findViewById(id);
      if (walkBmiImg == null) {
        break missingId;
      }

      id = R.id.walk_bmi_state;
      RoundTextView walkBmiState = rootView.findViewById(id);
      if (walkBmiState == null) {
        break missingId;
      }

      id = R.id.walk_bmi_title;
      TextView walkBmiTitle = rootView.findViewById(id);
      if (walkBmiTitle == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver1;
      LinearLayout walkBmiVer1 = rootView.findViewById(id);
      if (walkBmiVer1 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver2;
      LinearLayout walkBmiVer2 = rootView.findViewById(id);
      if (walkBmiVer2 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver3;
      LinearLayout walkBmiVer3 = rootView.findViewById(id);
      if (walkBmiVer3 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver4;
      LinearLayout walkBmiVer4 = rootView.findViewById(id);
      if (walkBmiVer4 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_weight;
      RoundEditText walkBmiWeight = rootView.findViewById(id);
      if (walkBmiWeight == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed; the cast expects the root passed to
      // bind to be a ConstraintLayout and throws ClassCastException for any other view type.
      return new ComponentWalkEasilyMbiViewBinding((ConstraintLayout) rootView, walkBmiBmi,
          walkBmiContainer, walkBmiHeight, walkBmiImg, walkBmiState, walkBmiTitle, walkBmiVer1,
          walkBmiVer2, walkBmiVer3, walkBmiVer4, walkBmiWeight);
    }
    // Runs only after a break. For example, if walk_bmi_state is absent, id still holds
    // R.id.walk_bmi_state, the later lookups never run, and getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name; nothing is returned in
    // this case, so no caller sees a half-filled binding.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
