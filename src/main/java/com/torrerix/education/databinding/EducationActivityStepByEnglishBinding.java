/*
 * Declares the data-binding base for the step-by-English screen, which holds twelve views from the
 * layout plus two bindable variables, a view model and a view. The views arrive through the
 * constructor, which passes the binding component, the root and the local field count on to
 * ViewDataBinding. The variable setters are abstract and left to a concrete subclass. Every
 * inflate and bind overload resolves to ViewDataBinding helpers with the
 * education_activity_step_by_english layout, and those without a component argument supply
 * DataBindingUtil's default component.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.StepByEnglishViewModel;

public abstract class EducationActivityStepByEnglishBinding extends ViewDataBinding {
  /**
   * getBindableView returns this field as it is, so it stays null until something assigns it.
   */
  @Bindable
  public View bindableView;

  @Bindable
  public StepByEnglishViewModel viewModel;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final ImageView peopleImage;

  @NonNull
  public final TextView questionTipText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final View sentenceView;

  @NonNull
  public final ImageView stepByBackImage;

  @NonNull
  public final ImageView stepByPolygonImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View view;

  /**
   * The constructor only stores references, so callers must pass views in this exact parameter
   * order. Several parameters share a type (four TextViews, three ImageViews and two plain Views),
   * and a swap would compile but bind the wrong view.
   */
  public EducationActivityStepByEnglishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout flexboxLayout, RoundTextView next, ImageView people,
      TextView questionTip, TextView result, View sentenceView, ImageView stepByBack,
      ImageView stepByPoygon, ScrollView svContainer, TextView text, TextView tip, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
    this.nextButton = next;
    this.peopleImage = people;
    this.questionTipText = questionTip;
    this.resultText = result;
    this.sentenceView = sentenceView;
    this.stepByBackImage = stepByBack;
    this.stepByPolygonImage = stepByPoygon;
    this.scrollContainer = svContainer;
    this.textView = text;
    this.tipText = tip;
    this.view = view;
  }

  /**
   * This setter is abstract, so the concrete binding decides how a new view model is stored and
   * propagated; getViewModel only returns the field.
   */
  public abstract void setViewModel(@Nullable StepByEnglishViewModel viewModel);

  @Nullable
  public StepByEnglishViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setBindableView(@Nullable View bindableView);

  @Nullable
  public View getBindableView() {
    return bindableView;
  }

  @NonNull
  public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static EducationActivityStepByEnglishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EducationActivityStepByEnglishBinding>inflateInternal(inflater, R.layout.education_activity_step_by_english, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root stays detached for the caller
    // to add.
    return ViewDataBinding.<EducationActivityStepByEnglishBinding>inflateInternal(inflater, R.layout.education_activity_step_by_english, null, false, component);
  }

  @Deprecated
  public static EducationActivityStepByEnglishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind uses the layout id to produce the binding for an existing
    // view, and the result is cast to this type.
    return (EducationActivityStepByEnglishBinding)bind(component, view, R.layout.education_activity_step_by_english);
  }
}
