/*
 * Binds R.layout.education_idiom_card_layout, whose root is a RoundConstraintLayout, to typed
 * fields for an inner layout, two linear layouts and eleven text views. inflate expands the layout
 * detached, may add it to a parent, and then calls bind. bind takes the root itself as the
 * background layout and finds the other fourteen views by id. It stops at the first missing view
 * with a NullPointerException naming that resource.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationIdiomCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the root view for both, so a change made through either
   * field shows on the other.
   */
  @NonNull
  public final RoundConstraintLayout backgroundLayout;

  @NonNull
  public final RoundConstraintLayout innerLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final TextView refreshText;

  /**
   * exampleText and explanationText are read from R.id.shili and R.id.shiyi respectively.
   */
  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView explanationText;

  /**
   * Four pairs are read from ids: textOne and textOneAlt come from R.id.text1 and R.id.text11, and
   * so on up to textFour and textFourAlt from R.id.text4 and R.id.text44.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textOneAlt;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textTwoAlt;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textThreeAlt;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFourAlt;

  /**
   * Parameters keep the id names and are stored in the renamed fields. bg and rootView receive the
   * same view.
   */
  private EducationIdiomCardLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout bg, @NonNull RoundConstraintLayout in,
      @NonNull LinearLayout line2, @NonNull LinearLayout linearLayout14,
      @NonNull TextView refresh, @NonNull TextView shili, @NonNull TextView shiyi,
      @NonNull TextView text1, @NonNull TextView text11, @NonNull TextView text2,
      @NonNull TextView text22, @NonNull TextView text3, @NonNull TextView text33,
      @NonNull TextView text4, @NonNull TextView text44) {
    this.rootView = rootView;
    this.backgroundLayout = bg;
    this.innerLayout = in;
    this.lineLayout = line2;
    this.bottomLinearLayout = linearLayout14;
    this.refreshText = refresh;
    this.exampleText = shili;
    this.explanationText = shiyi;
    this.textOne = text1;
    this.textOneAlt = text11;
    this.textTwo = text2;
    this.textTwoAlt = text22;
    this.textThree = text3;
    this.textThreeAlt = text33;
    this.textFour = text4;
    this.textFourAlt = text44;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationIdiomCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIdiomCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the card root. The optional addView below
    // attaches it, so bind never sees the parent.
    View root = inflater.inflate(R.layout.education_idiom_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationIdiomCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background gets no lookup because the root is cast directly. A root that is not a
      // RoundConstraintLayout throws ClassCastException before any id is searched and never
      // reaches the missing-id path.
      RoundConstraintLayout bg = (RoundConstraintLayout) rootView;

      // Each remaining lookup stores its id first, so a null result breaks out with id naming the
      // view that was not found.
      id = R.id.in;
      RoundConstraintLayout in = rootView.findViewById(id);
      if (in == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = rootView.findViewById(id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shili;
      TextView shili = rootView.findViewById(id);
      if (shili == null) {
        break missingId;
      }

      id = R.id.shiyi;
      TextView shiyi = rootView.findViewById(id);
      if (shiyi == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // text11 is searched only once text1 was found; each pair member fails on its own, so either
      // can be the one named in the message.
      id = R.id.text11;
      TextView text11 = rootView.findViewById(id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView text22 = rootView.findViewById(id);
      if (text22 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView text33 = rootView.findViewById(id);
      if (text33 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text44;
      TextView text44 = rootView.findViewById(id);
      if (text44 == null) {
        break missingId;
      }

      // The root is cast again and passed twice, as rootView and as bg, which makes getRoot and
      // backgroundLayout return the same view.
      return new EducationIdiomCardLayoutBinding((RoundConstraintLayout) rootView, bg, in, line2,
          linearLayout14, refresh, shili, shiyi, text1, text11, text2, text22, text3, text33, text4,
          text44);
    }
    // Only reached by a break: the failing id is turned into its resource name and appended to the
    // StringDecoder.decode prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("")
         .concat(missingId));
  }
}
