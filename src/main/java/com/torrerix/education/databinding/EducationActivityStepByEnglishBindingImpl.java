/*
 * Keeps five views of a sentence-building lesson screen in step with seven LiveData values from a
 * StepByEnglishViewModel. Setting a view model, or any observed LiveData emitting, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads only the LiveData whose bits are set, re-registers observation on them, and
 * writes the values into the next button, the tip texts, the result text and its color, and the
 * sentence text. invalidateAll sets a bit that every mask in executeBindings includes, so it
 * forces a full refresh, and the constructor calls it to run the first bind.
 */
package com.torrerix.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrerix.education.R;

import unnamed.IntConstants;

public class EducationActivityStepByEnglishBindingImpl extends EducationActivityStepByEnglishBinding  {

    /**
     * No included layouts are passed to mapBindings for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6–12 of the bindings array that mapBindings fills; slot 0 is the
        // root and slots 1–5 are the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stepByBack, 6);
        sViewsWithIds.put(R.id.stepByPoygon, 7);
        sViewsWithIds.put(R.id.sentenceView, 8);
        sViewsWithIds.put(R.id.people, 9);
        sViewsWithIds.put(R.id.svContainer, 10);
        sViewsWithIds.put(R.id.flexboxLayout, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    /**
     * Root kept as a field so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EducationActivityStepByEnglishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array: slot 0 for the root, 1–5 for bound views and
        // 6–12 for the id-mapped views, so it must grow if the layout gains a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EducationActivityStepByEnglishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids, one per LiveData registration 0–6 used in
        // executeBindings and onFieldChange; each cast picks the slot for the superclass
        // constructor parameter in that position.
        super(bindingComponent, root, 7
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the five bound views once mapBindings has resolved them.
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.questionTipText.setTag(null);
        this.resultText.setTag(null);
        this.textView.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned so the first executeBindings can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x200, which is enough because
                // every mask tested in executeBindings contains 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; executeBindings resets the flags to 0, so this stays
            // false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's or the bindable view's, telling the
        // caller the variable is not part of this layout.
        boolean variableSet = true;
        if (IntConstants.FOUR == variableId) {
            setViewModel((com.torrerix.education.viewmodel.StepByEnglishViewModel) variable);
        }
        else if (IntConstants.THREE == variableId) {
            setBindableView((View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.StepByEnglishViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every LiveData mask, so a new view model re-reads all seven
            // LiveData and moves the observers onto the new model's instances.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id that setVariable maps to the view model.
        notifyPropertyChanged(IntConstants.FOUR);
        super.requestRebind();
    }

    @Override
    public void setBindableView(@Nullable View BindableView) {
        // Only stores the view: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.bindableView = BindableView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration: 0
        // hint, 1 feedback, 2 translation, 3 answer, 4 color, 5 sentence builder, 6 correct.
        switch (localFieldId) {
            case 0 :
                return onSetNextContentChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onResultTvChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onQuestionTipChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onTipTvChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onResultTvColorChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onSpliceTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onSetNextVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0–6 does not dirty this binding.
        return false;
    }
    /**
     * Each of these handlers marks its bit only when fieldId equals IntConstants.ZERO; other field
     * ids return false and leave the flags unchanged.
     */
    private boolean onSetNextContentChanged(androidx.lifecycle.LiveData<java.lang.String> SetNextContent, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTvChanged(androidx.lifecycle.LiveData<java.lang.String> ResultTv, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuestionTipChanged(androidx.lifecycle.LiveData<java.lang.String> QuestionTip, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipTvChanged(androidx.lifecycle.LiveData<java.lang.String> TipTv, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the text color of resultText, not its text.
     */
    private boolean onResultTvColorChanged(androidx.lifecycle.LiveData<java.lang.Integer> ResultTvColor, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpliceTextChanged(androidx.lifecycle.LiveData<java.lang.String> SpliceText, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SetNextVisible, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change that arrives while
            // the views are written sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSetNextContent = null;
        java.lang.String viewModelSetNextContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelResultTv = null;
        java.lang.String viewModelResultTvGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuestionTip = null;
        java.lang.String viewModelQuestionTipGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTipTv = null;
        java.lang.String viewModelTipTvGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelResultTvColor = null;
        java.lang.Integer viewModelResultTvColorGetValue = null;
        int safeUnboxViewModelResultTvColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSpliceText = null;
        java.lang.String viewModelSpliceTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSetNextVisible = null;
        java.lang.Boolean viewModelSetNextVisibleGetValue = null;
        boolean safeUnboxViewModelSetNextVisibleGetValue = false;
        int viewModelSetNextVisibleViewVISIBLEViewINVISIBLE = 0;
        // Reading the field once keeps one model for the whole pass even if setViewModel runs
        // during it.
        com.torrerix.education.viewmodel.StepByEnglishViewModel viewModel = this.viewModel;


        // 0x2ff covers the seven LiveData bits, the view model bit 0x80 and the invalidateAll bit
        // 0x200.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 is 0x200 | 0x80 | 0x1, so the hint is re-read on invalidateAll, a new view
            // model or a hint emission; a feedback-only change (0x2) skips this block.
            if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        viewModelSetNextContent = viewModel.getHint();
                    }
                    // Keeps registration 0 pointed at the current hint LiveData; with no view
                    // model, null is passed and the old observation is dropped.
                    updateLiveDataRegistration(0, viewModelSetNextContent);


                    if (viewModelSetNextContent != null) {
                        // The value stays null when there is no view model or no LiveData, and
                        // null is then given to setText.
                        viewModelSetNextContentGetValue = viewModelSetNextContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                    if (viewModel != null) {
                        viewModelResultTv = viewModel.getFeedback();
                    }
                    updateLiveDataRegistration(1, viewModelResultTv);


                    if (viewModelResultTv != null) {
                        viewModelResultTvGetValue = viewModelResultTv.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    if (viewModel != null) {
                        viewModelQuestionTip = viewModel.getTranslation();
                    }
                    updateLiveDataRegistration(2, viewModelQuestionTip);


                    if (viewModelQuestionTip != null) {
                        viewModelQuestionTipGetValue = viewModelQuestionTip.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    if (viewModel != null) {
                        viewModelTipTv = viewModel.getAnswer();
                    }
                    updateLiveDataRegistration(3, viewModelTipTv);


                    if (viewModelTipTv != null) {
                        viewModelTipTvGetValue = viewModelTipTv.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                    if (viewModel != null) {
                        viewModelResultTvColor = viewModel.getColor();
                    }
                    updateLiveDataRegistration(4, viewModelResultTvColor);


                    if (viewModelResultTvColor != null) {
                        viewModelResultTvColorGetValue = viewModelResultTvColor.getValue();
                    }
                // safeUnbox turns a null Integer into 0, so the text color becomes 0 when there is
                // no value.
                safeUnboxViewModelResultTvColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultTvColorGetValue);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    if (viewModel != null) {
                        viewModelSpliceText = viewModel.getSentenceBuilder();
                    }
                    updateLiveDataRegistration(5, viewModelSpliceText);


                    if (viewModelSpliceText != null) {
                        viewModelSpliceTextGetValue = viewModelSpliceText.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                    if (viewModel != null) {
                        viewModelSetNextVisible = viewModel.getCorrect();
                    }
                    updateLiveDataRegistration(6, viewModelSetNextVisible);


                    if (viewModelSetNextVisible != null) {
                        viewModelSetNextVisibleGetValue = viewModelSetNextVisible.getValue();
                    }
                // safeUnbox turns a null Boolean into false, which makes the next button
                // invisible.
                safeUnboxViewModelSetNextVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSetNextVisibleGetValue);
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(safeUnboxViewModelSetNextVisibleGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // INVISIBLE, not GONE, so the hidden button still takes its space in the
                    // layout.
                    viewModelSetNextVisibleViewVISIBLEViewINVISIBLE = ((safeUnboxViewModelSetNextVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The write masks match the read masks, because locals from skipped blocks still hold null
        // or 0 and must not overwrite current view state.
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, viewModelSetNextContentGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // The button's visibility follows getCorrect (0x40) while its text follows getHint
            // (0x1), so the two update on their own.
            this.nextButton.setVisibility(viewModelSetNextVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTipText, viewModelQuestionTipGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, viewModelResultTvGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            // Color is written under 0x290, apart from the result text under 0x282.
            this.resultText.setTextColor(safeUnboxViewModelResultTvColorGetValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelSpliceTextGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelTipTvGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getHint()
        flag 1 (0x2L): viewModel.getFeedback()
        flag 2 (0x4L): viewModel.getTranslation()
        flag 3 (0x8L): viewModel.getAnswer()
        flag 4 (0x10L): viewModel.getColor()
        flag 5 (0x20L): viewModel.getSentenceBuilder()
        flag 6 (0x40L): viewModel.getCorrect()
        flag 7 (0x80L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 10 (0x400L): viewModel.getCorrect().getValue() is false
        flag 11 (0x800L): viewModel.getCorrect().getValue() is true
    flag mapping end*/
}
