/*
 * Declares the typed view fields and bindable variables for the photo search success layout, using
 * data binding rather than plain view binding. EducationFragmentPhotoSearchSuccessBindingImpl
 * supplies the abstract setters and the binding logic. This class holds eight views fixed at
 * construction plus the two mutable variables. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or the library bind with this layout's resource ID, using
 * DataBindingUtil's default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.SearchViewModel;

public abstract class EducationFragmentPhotoSearchSuccessBinding extends ViewDataBinding {
  /**
   * Holds whatever setBoundView last stored; it stays null until set, and getBoundView reads it
   * directly.
   */
  @Bindable
  public View mBoundView;

  /**
   * Source of the answer text. Assign it through setViewModel, not directly: only the setter marks
   * the binding dirty and requests a rebind, so a direct write leaves answerText showing the old
   * value.
   */
  @Bindable
  public SearchViewModel mViewModel;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final ImageView searchSuccessImage;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final RoundTextView sureButton;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, for its single LiveData slot.
   */
  public EducationFragmentPhotoSearchSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView answerText, ImageView backImage, ImageView questionImage,
      ConstraintLayout resultContainer, ImageView searchSuccessImage, ImageView successIcon,
      RoundTextView sureButton, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.backImage = backImage;
    this.questionImage = questionImage;
    this.resultContainer = resultContainer;
    this.searchSuccessImage = searchSuccessImage;
    this.successIcon = successIcon;
    this.sureButton = sureButton;
    this.toolbar = toolbar;
  }

  public abstract void setBoundView(@Nullable View boundView);

  @Nullable
  public View getBoundView() {
    return mBoundView;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EducationFragmentPhotoSearchSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EducationFragmentPhotoSearchSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EducationFragmentPhotoSearchSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The root and attach flag go straight to inflateInternal together with this layout's resource
    // ID; the generic argument fixes the returned binding type.
    return ViewDataBinding.<EducationFragmentPhotoSearchSuccessBinding>inflateInternal(inflater, R.layout.education_fragment_photo_search_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EducationFragmentPhotoSearchSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EducationFragmentPhotoSearchSuccessBinding>inflateInternal(inflater, R.layout.education_fragment_photo_search_success, null, false, component);
  }

  public static EducationFragmentPhotoSearchSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationFragmentPhotoSearchSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind resolves the view against this layout's ID and returns a ViewDataBinding,
    // which is cast here to this type.
    return (EducationFragmentPhotoSearchSuccessBinding)bind(component, view, R.layout.education_fragment_photo_search_success);
  }
}
