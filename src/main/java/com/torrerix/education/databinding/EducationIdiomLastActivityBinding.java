/*
 * Wraps the inflated education_idiom_last_activity layout and holds direct references to its child
 * views, so callers need no findViewById of their own. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order and
 * calls the private constructor only once all of them are found. The resulting object holds only
 * these references and does not change the views. A root that is not a RoundConstraintLayout, or a
 * tree that lacks any of the listed ids, fails inside bind rather than later when a field is used.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * Each public field is the view found under one id in the layout, except bgLayout, which is the
 * root itself, so the root is reachable both through getRoot and through bgLayout.
 */
public final class EducationIdiomLastActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind stores the same object here and in bgLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Not looked up by id: bind fills it with the root view cast to RoundConstraintLayout, so it is
   * the very object getRoot returns.
   */
  @NonNull
  public final RoundConstraintLayout bgLayout;

  @NonNull
  public final RoundConstraintLayout inLayout;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final LinearLayout line2Layout;

  @NonNull
  public final LinearLayout line3Layout;

  @NonNull
  public final LinearLayout line4Layout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundTextView noButton;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstSubText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondSubText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdSubText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fourthSubText;

  @NonNull
  public final TextView themeText;

  @NonNull
  public final RoundTextView yesButton;

  @NonNull
  public final TextView grammarText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private EducationIdiomLastActivityBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull RoundConstraintLayout bgLayout,
      @NonNull RoundConstraintLayout inLayout, @NonNull TextView exampleText,
      @NonNull LinearLayout line2Layout, @NonNull LinearLayout line3Layout,
      @NonNull LinearLayout line4Layout, @NonNull LinearLayout contentLayout,
      @NonNull RoundTextView noButton, @NonNull TextView sampleText,
      @NonNull TextView meaningText, @NonNull TextView firstText, @NonNull TextView firstSubText,
      @NonNull TextView secondText, @NonNull TextView secondSubText, @NonNull TextView thirdText,
      @NonNull TextView thirdSubText, @NonNull TextView fourthText, @NonNull TextView fourthSubText,
      @NonNull TextView themeText, @NonNull RoundTextView yesButton,
      @NonNull TextView grammarText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.bgLayout = bgLayout;
    this.inLayout = inLayout;
    this.exampleText = exampleText;
    this.line2Layout = line2Layout;
    this.line3Layout = line3Layout;
    this.line4Layout = line4Layout;
    this.contentLayout = contentLayout;
    this.noButton = noButton;
    this.sampleText = sampleText;
    this.meaningText = meaningText;
    this.firstText = firstText;
    this.firstSubText = firstSubText;
    this.secondText = secondText;
    this.secondSubText = secondSubText;
    this.thirdText = thirdText;
    this.thirdSubText = thirdSubText;
    this.fourthText = fourthText;
    this.fourthSubText = fourthSubText;
    this.themeText = themeText;
    this.yesButton = yesButton;
    this.grammarText = grammarText;
  }

  /**
   * Returns the narrower RoundConstraintLayout type, which Java's covariant return types allow in
   * place of the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view stays detached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static EducationIdiomLastActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIdiomLastActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams for that parent
    // without attaching it; attaching through the inflater would make it return parent instead of
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.education_idiom_last_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere; rootView must be the layout's root, since the lookups
   * search only it and its descendants and it is cast to RoundConstraintLayout.
   */
  @NonNull
  public static EducationIdiomLastActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first child view that is missing; its id is then reported.
    int id;
    missingId: {
      // back is checked first, so a tree missing both back and yes reports back.
      id = R.id.back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // The cast comes after the back check, so a root of the wrong type with back present throws
      // ClassCastException here rather than the NullPointerException at the end.
      RoundConstraintLayout bgLayout = (RoundConstraintLayout) rootView;

      id = R.id.in;
      RoundConstraintLayout inLayout = rootView.findViewById(id);
      if (inLayout == null) {
        break missingId;
      }

      id = R.id.liju;
      TextView exampleText = rootView.findViewById(id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.line2;
      LinearLayout line2Layout = rootView.findViewById(id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line3;
      LinearLayout line3Layout = rootView.findViewById(id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line4;
      LinearLayout line4Layout = rootView.findViewById(id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.no;
      RoundTextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.shili;
      TextView sampleText = rootView.findViewById(id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.shiyi;
      TextView meaningText = rootView.findViewById(id);
      if (meaningText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView firstSubText = rootView.findViewById(id);
      if (firstSubText == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.text22;
      TextView secondSubText = rootView.findViewById(id);
      if (secondSubText == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.text33;
      TextView thirdSubText = rootView.findViewById(id);
      if (thirdSubText == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.text44;
      TextView fourthSubText = rootView.findViewById(id);
      if (fourthSubText == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      id = R.id.yufa;
      TextView grammarText = rootView.findViewById(id);
      if (grammarText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, giving the same object as bgLayout.
      return new EducationIdiomLastActivityBinding((RoundConstraintLayout) rootView, backIcon,
          bgLayout, inLayout, exampleText, line2Layout, line3Layout, line4Layout, contentLayout,
          noButton, sampleText, meaningText, firstText, firstSubText, secondText, secondSubText,
          thirdText, thirdSubText, fourthText, fourthSubText, themeText, yesButton, grammarText);
    }
    // id still holds the id whose lookup failed: if liju is absent, the checks for back and in
    // have passed, id equals R.id.liju, and its full resource name is read from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that resource name, so the exception names the
    // missing view instead of returning a binding with null fields.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
