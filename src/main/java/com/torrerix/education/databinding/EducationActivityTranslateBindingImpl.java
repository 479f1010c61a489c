/*
 * Keeps the views of one screen in step with a TranslateViewModel. Six LiveData values from the
 * model supply the sentence text, the next button's label, which of the check and next buttons is
 * shown, the result text and its colour, and the tip text. Each LiveData has a local field slot
 * from 0 to 5 and a dirty bit from 0x1 to 0x20, and a change reported through onFieldChange sets
 * that bit. setViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings then takes the
 * bits under the lock, clears them, and redraws only the views whose mask matches.
 */
package com.torrerix.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.IntConstants;

public class EducationActivityTranslateBindingImpl extends EducationActivityTranslateBinding  {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to indices 6 to 11 of the bindings array; these views are reachable through
     * the binding but have no bound expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root layout found at index 0, kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrerix.education.R.id.translateBack, 6);
        sViewsWithIds.put(com.torrerix.education.R.id.translatePoygon, 7);
        sViewsWithIds.put(com.torrerix.education.R.id.people, 8);
        sViewsWithIds.put(com.torrerix.education.R.id.sentenceView, 9);
        sViewsWithIds.put(com.torrerix.education.R.id.translate, 10);
        sViewsWithIds.put(com.torrerix.education.R.id.view, 11);
    }

    public EducationActivityTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 12 slots: indices 0 to 5 come from tags
        // in the layout and indices 6 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EducationActivityTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots and matches cases 0 to 5 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order, and a
        // wrong index gives a ClassCastException or a view in the wrong field.
        super(bindingComponent, root, 6
            , (com.torrerix.component.view.RoundTextView) bindings[4]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.torrerix.component.view.RoundEditTextOld) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clears the tags that mapBindings used to find the bound views, so that they no longer
        // carry binding markers.
        this.checkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.resultText.setTag(null);
        this.sentenceText.setTag(null);
        this.tipText.setTag(null);
        // Links the binding to its root view. invalidateAll then replaces the all-ones field
        // initial value with 0x100, so the first executeBindings reads every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: 0x100 by itself satisfies every section mask in
        // executeBindings, so any pending single bits are already covered.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read is under the same lock as the writers, because field-change callbacks and
        // setters can set bits while this runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (IntConstants.THREE == variableId) {
            setView((android.view.View) variable);
        }
        else if (IntConstants.FOUR == variableId) {
            setViewModel((com.torrerix.education.viewmodel.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mView.
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.TranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x80 is part of every section mask. The next bind therefore rereads all six LiveData
        // from the new model and moves each observer slot onto them.
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(IntConstants.FOUR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
        // sentence, 1 status, 2 answered, 3 color, 4 result, 5 hint. An unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onQuestionSentenceChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSetNextContentChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSetNextVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onResultColorChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onResultTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTipTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionSentenceChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionSentence, int fieldId) {
        // Only a fieldId equal to IntConstants.ZERO counts as a change. Any other id returns false
        // and leaves the bits alone, and each of the six handlers follows this same rule.
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextContentChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetNextContent, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSetNextVis, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultColorChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResultTvColor, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultTv, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelTipTv, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A change that arrives while the views
        // are being updated then sets a fresh bit for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelAnsweredGetValueViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSentence = null;
        java.lang.String viewModelSentenceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStatus = null;
        java.lang.String viewModelStatusGetValue = null;
        com.torrerix.education.viewmodel.TranslateViewModel viewModel = mViewModel;
        int viewModelAnsweredGetValueViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnswered = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResultTvColor = null;
        int viewModelResultTvColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelResultTv = null;
        boolean viewModelAnsweredGetValue = false;
        java.lang.String viewModelResultTvGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTipTv = null;
        java.lang.String viewModelTipTvGetValue = null;

        // 0x1bf is the union of the six section masks, that is 0x1 to 0x20 plus 0x80 and 0x100.
        // When none of those bits is set, every value read is skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Example: after only onResultTextChanged has fired, dirtyFlags is 0x10. Since 0x10 &
            // 0x181 is 0, this block is skipped, and only the 0x190 block reads a value and
            // updates resultText.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sentence
                        viewModelSentence = viewModel.getSentence();
                    }
                    // Ties slot 0 to this LiveData, so that its later changes arrive as case 0 of
                    // onFieldChange. With no view model, null is passed.
                    updateLiveDataRegistration(0, viewModelSentence);


                    if (viewModelSentence != null) {
                        // read viewModel.sentence.getValue()
                        viewModelSentenceGetValue = viewModelSentence.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateLiveDataRegistration(1, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.getValue()
                        viewModelStatusGetValue = viewModelStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answered
                        viewModelAnswered = viewModel.getAnswered();
                    }
                    updateLiveDataRegistration(2, viewModelAnswered);


                    // read viewModel.answered.getValue(), a missing value counts as false
                    viewModelAnsweredGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnswered != null ? viewModelAnswered.getValue() : null);
                // Records in the local copy which branch the answered value took: 0x400 and 0x1000
                // when true, 0x200 and 0x800 when false.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewModelAnsweredGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.answered.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelAnsweredGetValueViewVISIBLEViewINVISIBLE = ((viewModelAnsweredGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                    // read viewModel.answered.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelAnsweredGetValueViewINVISIBLEViewVISIBLE = ((viewModelAnsweredGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelResultTvColor = viewModel.getColor();
                    }
                    updateLiveDataRegistration(3, viewModelResultTvColor);


                    // read viewModel.color.getValue(), a missing value counts as 0
                    viewModelResultTvColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultTvColor != null ? viewModelResultTvColor.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.result
                        viewModelResultTv = viewModel.getResult();
                    }
                    updateLiveDataRegistration(4, viewModelResultTv);


                    if (viewModelResultTv != null) {
                        // read viewModel.result.getValue()
                        viewModelResultTvGetValue = viewModelResultTv.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelTipTv = viewModel.getHint();
                    }
                    updateLiveDataRegistration(5, viewModelTipTv);


                    if (viewModelTipTv != null) {
                        // read viewModel.hint.getValue()
                        viewModelTipTvGetValue = viewModelTipTv.getValue();
                    }
            }
        }
        // When answered is true the check button turns INVISIBLE and the next button VISIBLE; when
        // it is false or missing this is reversed. INVISIBLE keeps each button's layout space, so
        // the screen does not shift.
        if ((dirtyFlags & 0x184L) != 0) {

            this.checkButton.setVisibility(viewModelAnsweredGetValueViewINVISIBLEViewVISIBLE);
            this.nextButton.setVisibility(viewModelAnsweredGetValueViewVISIBLEViewINVISIBLE);
        }
        // The next button's label comes from the model's status value, and it is redrawn only when
        // slot 1, the model or a full rebind is dirty.
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, viewModelStatusGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, viewModelResultTvGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // A missing colour unboxes to 0, which as an ARGB value is fully transparent text.
            this.resultText.setTextColor(viewModelResultTvColorGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The sentence text follows slot 0, so a change to status or hint does not rewrite it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceText, viewModelSentenceGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTipTvGetValue);
        }
    }
    // dirty flags: one bit per observed LiveData (0x1L..0x20L), 0x80L for the view model, 0x100L for a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
