/*
 * Gives typed access to the nineteen views of the geometric toolkit layout, so screen code can use
 * them without its own id lookups. Either inflate overload inflates that layout and hands the new
 * view tree to bind. bind finds each view by id in a fixed order, casts it to its field type, and
 * builds the binding only after every lookup has succeeded. The first id that finds nothing ends
 * the search, and bind throws a NullPointerException whose message ends with that view's resource
 * name. getRoot then returns the layout root cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.view.GeometricShapeView;

import unnamed.StringDecoder;

/**
 * All fields are final and set only by the private constructor, which only bind calls after
 * checking each view, so a binding that exists has no null view field.
 */
public final class EducationActivityGeometricToolkitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RoundTextView clearButton;

  @NonNull
  public final RoundTextView computeButton;

  @NonNull
  public final RoundTextView copyButton;

  @NonNull
  public final GeometricShapeView geometricShapeView;

  @NonNull
  public final RoundEditText inputA;

  @NonNull
  public final RoundEditText inputB;

  @NonNull
  public final LinearLayout inputBoxA;

  @NonNull
  public final LinearLayout inputBoxB;

  @NonNull
  public final LinearLayout inputBoxC;

  @NonNull
  public final RoundEditText inputC;

  @NonNull
  public final TextView inputParamText;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RoundEditText outputInput;

  @NonNull
  public final RecyclerView startNavList;

  @NonNull
  public final TextView titleA;

  @NonNull
  public final TextView titleB;

  @NonNull
  public final TextView titleC;

  @NonNull
  public final TextView titleOutput;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter in the same order as the fields.
   */
  private EducationActivityGeometricToolkitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull RoundTextView clearButton,
      @NonNull RoundTextView computeButton, @NonNull RoundTextView copyButton,
      @NonNull GeometricShapeView geometricShapeView, @NonNull RoundEditText inputA,
      @NonNull RoundEditText inputB, @NonNull LinearLayout inputBoxA,
      @NonNull LinearLayout inputBoxB, @NonNull LinearLayout inputBoxC,
      @NonNull RoundEditText inputC, @NonNull TextView inputParamText,
      @NonNull LinearLayout linearLayout3, @NonNull RoundEditText outputInput,
      @NonNull RecyclerView startNavList, @NonNull TextView titleA, @NonNull TextView titleB,
      @NonNull TextView titleC, @NonNull TextView titleOutput) {
    this.rootView = rootView;
    this.background = background;
    this.clearButton = clearButton;
    this.computeButton = computeButton;
    this.copyButton = copyButton;
    this.geometricShapeView = geometricShapeView;
    this.inputA = inputA;
    this.inputB = inputB;
    this.inputBoxA = inputBoxA;
    this.inputBoxB = inputBoxB;
    this.inputBoxC = inputBoxC;
    this.inputC = inputC;
    this.inputParamText = inputParamText;
    this.linearLayout3 = linearLayout3;
    this.outputInput = outputInput;
    this.startNavList = startNavList;
    this.titleA = titleA;
    this.titleB = titleB;
    this.titleC = titleC;
    this.titleOutput = titleOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root are not resolved against
   * any container and the result is not attached anywhere.
   */
  @NonNull
  public static EducationActivityGeometricToolkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityGeometricToolkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand; passing parent still lets the
    // inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.education_activity_geometric_toolkit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound whether or not it was attached, so the returned binding always wraps the
    // same root.
    return bind(root);
  }

  @NonNull
  public static EducationActivityGeometricToolkitBinding bind(@NonNull View rootView) {
    // On a missing view, breaking out leaves id holding that view's id for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      // findViewById also searches rootView itself as well as its descendants; a view with this id
      // but another class fails the cast with ClassCastException instead of taking the
      // missing-view path.
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clear;
      RoundTextView clearButton = (RoundTextView) rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.compute;
      RoundTextView computeButton = (RoundTextView) rootView.findViewById(id);
      if (computeButton == null) {
        break missingId;
      }

      id = R.id.copy;
      RoundTextView copyButton = (RoundTextView) rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.geometricShape;
      GeometricShapeView geometricShapeView = (GeometricShapeView) rootView.findViewById(id);
      if (geometricShapeView == null) {
        break missingId;
      }

      id = R.id.inputA;
      RoundEditText inputA = (RoundEditText) rootView.findViewById(id);
      if (inputA == null) {
        break missingId;
      }

      id = R.id.inputB;
      RoundEditText inputB = (RoundEditText) rootView.findViewById(id);
      if (inputB == null) {
        break missingId;
      }

      id = R.id.inputBoxA;
      LinearLayout inputBoxA = (LinearLayout) rootView.findViewById(id);
      if (inputBoxA == null) {
        break missingId;
      }

      id = R.id.inputBoxB;
      LinearLayout inputBoxB = (LinearLayout) rootView.findViewById(id);
      if (inputBoxB == null) {
        break missingId;
      }

      id = R.id.inputBoxC;
      LinearLayout inputBoxC = (LinearLayout) rootView.findViewById(id);
      if (inputBoxC == null) {
        break missingId;
      }

      id = R.id.inputC;
      RoundEditText inputC = (RoundEditText) rootView.findViewById(id);
      if (inputC == null) {
        break missingId;
      }

      id = R.id.inputParam;
      TextView inputParamText = (TextView) rootView.findViewById(id);
      if (inputParamText == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.output;
      RoundEditText outputInput = (RoundEditText) rootView.findViewById(id);
      if (outputInput == null) {
        break missingId;
      }

      id = R.id.startNav;
      RecyclerView startNavList = (RecyclerView) rootView.findViewById(id);
      if (startNavList == null) {
        break missingId;
      }

      id = R.id.titleA;
      TextView titleA = (TextView) rootView.findViewById(id);
      if (titleA == null) {
        break missingId;
      }

      id = R.id.titleB;
      TextView titleB = (TextView) rootView.findViewById(id);
      if (titleB == null) {
        break missingId;
      }

      id = R.id.titleC;
      TextView titleC = (TextView) rootView.findViewById(id);
      if (titleC == null) {
        break missingId;
      }

      id = R.id.titleOutput;
      TextView titleOutput = (TextView) rootView.findViewById(id);
      if (titleOutput == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast of rootView to
      // ConstraintLayout throws ClassCastException if the layout root has another class.
      return new EducationActivityGeometricToolkitBinding((ConstraintLayout) rootView, background,
          clearButton, computeButton, copyButton, geometricShapeView, inputA, inputB, inputBoxA,
          inputBoxB, inputBoxC, inputC, inputParamText, linearLayout3, outputInput, startNavList,
          titleA, titleB, titleC, titleOutput);
    }
    // getResourceName turns the int id into a full name of the form package:type/entry, so a
    // missing R.id.bg is reported with a name ending in id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the result of StringDecoder.decode, and the exception
    // propagates to whoever called bind or inflate.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
