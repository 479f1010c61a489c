/*
 * Keeps a cloze-question screen's views in step with a ClozaQuestionViewModel through Android data
 * binding. The view model's sentence, result, color, hint, answered and toast LiveData are watched
 * in local field slots 0 to 5. A change in one of them, a new view model or a full invalidation
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, re-reads only the LiveData whose masks match, and writes text, text color and visibility
 * to the bound views.
 */
package com.torrerix.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.R;

import unnamed.IntConstants;

public class EducationActivityClozeQuestionBindingImpl extends EducationActivityClozeQuestionBinding {

    /**
     * No included layouts, so mapBindings gets no include information and fills the array only
     * from tags and the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are looked up by id go into array slots 6 to 12; slots 0 to 5 are the tagged
        // views that take bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clozeBack, 6);
        sViewsWithIds.put(R.id.clozePoygon, 7);
        sViewsWithIds.put(R.id.sentenceView, 8);
        sViewsWithIds.put(R.id.people, 9);
        sViewsWithIds.put(R.id.svContainer, 10);
        sViewsWithIds.put(R.id.optionsContainer, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EducationActivityClozeQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index from 0 to 12 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EducationActivityClozeQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields and matches the slots 0 to 5 that onFieldChange
        // dispatches; the views are handed to the base class in the order its constructor expects.
        super(bindingComponent, root, 6
            , (com.torrerix.component.view.RoundTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // Clearing the tags that binding used to find these views leaves them free for other uses
        // once mapping is done.
        this.checkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextBtn.setTag(null);
        this.result.setTag(null);
        this.sentenceTextView.setTag(null);
        this.tip.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so every masked group is read and applied once even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so this
                // one bit is enough to force all updates.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the initial 0x100, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Known ids set the matching variable and return true; any other id leaves the binding
        // unchanged and returns false.
        if (IntConstants.THREE == variableId) {
            setBoundView((android.view.View) variable);
        }
        else if (IntConstants.FOUR == variableId) {
            setViewModel((com.torrerix.education.viewmodel.ClozaQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.ClozaQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model makes the next pass re-read and
            // re-register all six LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(IntConstants.FOUR);
        super.requestRebind();
    }
    @Override
    public void setBoundView(@Nullable android.view.View BoundView) {
        // Only stores the view; it sets no dirty bit and requests no rebind.
        this.mBoundView = BoundView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so each case must stay paired with the same registration index; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onQuestionSentenceChange((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 1 :
                return onSetNextContentChange((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 2 :
                return onSetNextVisChange((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 3 :
                return onResultTvColorChange((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 4 :
                return onResultTvChange((androidx.lifecycle.LiveData<String>) object, fieldId);
            case 5 :
                return onTipTvChange((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionSentenceChange(androidx.lifecycle.LiveData<String> ViewModelQuestionSentence, int fieldId) {
        // Only a fieldId equal to IntConstants.ZERO marks slot 0 dirty and returns true; other ids
        // leave the flags untouched.
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextContentChange(androidx.lifecycle.LiveData<String> ViewModelSetNextContent, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextVisChange(androidx.lifecycle.LiveData<Boolean> ViewModelSetNextVis, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTvColorChange(androidx.lifecycle.LiveData<Integer> ViewModelResultTvColor, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTvChange(androidx.lifecycle.LiveData<String> ViewModelResultTv, int fieldId) {
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipTvChange(androidx.lifecycle.LiveData<String> ViewModelTipTv, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSentenceGetValue = null;
        com.torrerix.education.viewmodel.ClozaQuestionViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToast = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;
        java.lang.String viewModelResultGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelResult = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnswered = null;
        int viewModelColorGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSentence = null;
        java.lang.String viewModelToastGetValue = null;
        java.lang.String viewModelHintGetValue = null;
        boolean androidxDataBindingViewDataBindingSafeUnboxViewModelAnsweredGetValue = false;
        int viewModelAnsweredGetValueInt0Int4 = 0;
        int viewModelAnsweredGetValueInt4Int0 = 0;

        // 0x190 is 0x100, 0x80 and result's bit 0x10. Example: a result change sets 0x10; 0x10 &
        // 0x190 is nonzero, so result is re-read, while 0x10 & 0x188 is 0 and the color block is
        // skipped.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.getResult();
                }
                // Runs even when viewModel is null, so a null value replaces and unregisters
                // whatever LiveData slot 4 watched before.
                updateLiveDataRegistration(4, viewModelResult);


                if (viewModelResult != null) {
                    // read viewModel.result.getValue()
                    viewModelResultGetValue = viewModelResult.getValue();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                }
                updateLiveDataRegistration(3, viewModelColor);


                if (viewModelColor != null) {
                    // read viewModel.color.getValue()
                    viewModelColorGetValue = ViewDataBinding.safeUnbox(viewModelColor.getValue());
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hint
                    viewModelHint = viewModel.getHint();
                }
                updateLiveDataRegistration(5, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.getValue()
                    viewModelHintGetValue = viewModelHint.getValue();
                }
        }
        // 0x184 joins answered's bit 0x4 with the view model and refresh bits; the same mask gates
        // the visibility writes below.
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.answered
                    viewModelAnswered = viewModel.getAnswered();
                }
                updateLiveDataRegistration(2, viewModelAnswered);


                if (viewModelAnswered != null) {
                    // read viewModel.answered.getValue()
                    androidxDataBindingViewDataBindingSafeUnboxViewModelAnsweredGetValue = ViewDataBinding.safeUnbox(viewModelAnswered.getValue());
                }
            if((dirtyFlags & 0x184L) != 0) {
                if(androidxDataBindingViewDataBindingSafeUnboxViewModelAnsweredGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read viewModel.answered.getValue() ? 0 : 4
                viewModelAnsweredGetValueInt0Int4 = ((androidxDataBindingViewDataBindingSafeUnboxViewModelAnsweredGetValue) ? (0) : (4));
                // read viewModel.answered.getValue() ? 4 : 0
                viewModelAnsweredGetValueInt4Int0 = ((androidxDataBindingViewDataBindingSafeUnboxViewModelAnsweredGetValue) ? (4) : (0));
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.toast
                    viewModelToast = viewModel.getToast();
                }
                // Slot 1 holds the toast LiveData here, and onFieldChange's case 1 sets bit 0x2
                // for it, which is the bit in mask 0x182.
                updateLiveDataRegistration(1, viewModelToast);


                if (viewModelToast != null) {
                    // read viewModel.toast.getValue()
                    viewModelToastGetValue = viewModelToast.getValue();
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sentence
                    viewModelSentence = viewModel.getSentence();
                }
                // Slot 0 is the sentence LiveData, matching case 0 in onFieldChange and bit 0x1 in
                // mask 0x181.
                updateLiveDataRegistration(0, viewModelSentence);


                if (viewModelSentence != null) {
                    // read viewModel.sentence.getValue()
                    viewModelSentenceGetValue = viewModelSentence.getValue();
                }
        }
        // The view writes all come after the reads, and each one is guarded by the same mask as
        // its read, so a view is only touched when its source was refreshed.
        if ((dirtyFlags & 0x184L) != 0) {

            this.checkButton.setVisibility(viewModelAnsweredGetValueInt4Int0);
            this.nextBtn.setVisibility(viewModelAnsweredGetValueInt0Int4);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // The next button's text comes from the toast LiveData, while its visibility comes
            // from answered.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, viewModelToastGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, viewModelResultGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.result.setTextColor(viewModelColorGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceTextView, viewModelSentenceGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, viewModelHintGetValue);
        }
    }
}
