/*
 * Implements the photo search success binding: it maps the layout's views into an array, keeps
 * dirty bits for pending work, and writes the view model's answer LiveData into answerText.
 * Setting a view model, or a change in the observed LiveData, sets a bit and requests a rebind.
 * executeBindings then takes the bits, re-registers the LiveData in local slot 0 and copies its
 * current value into the text view. The constructor calls invalidateAll, so the first pass always
 * runs.
 */
package com.torrerix.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.SearchViewModel;

import unnamed.IntConstants;

public class EducationFragmentPhotoSearchSuccessBindingImpl extends EducationFragmentPhotoSearchSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array of 9 built in the constructor. Slots 0 and 1,
        // the root and answerText, are not listed here; they are the two views whose tags are
        // cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.searchSuccessIv, 4);
        sViewsWithIds.put(R.id.resultContainer, 5);
        sViewsWithIds.put(R.id.successIcon, 6);
        sViewsWithIds.put(R.id.sure, 7);
        sViewsWithIds.put(R.id.questionIv, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public EducationFragmentPhotoSearchSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Array indices must match sViewsWithIds; for example, R.id.back is put at 3, so bindings[3]
     * becomes backImage. The 1 passed to super reserves the single LiveData slot registered in
     * executeBindings.
     */
    private EducationFragmentPhotoSearchSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (RoundTextView) bindings[7]
            , (ConstraintLayout) bindings[2]
            );
        this.answerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces every earlier bit, leaving only 0x8, which the 0xd
                // mask in executeBindings accepts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            setBoundView((View) variable);
        }
        else if (IntConstants.FOUR == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoundView(@Nullable View BoundView) {
        this.mBoundView = BoundView;
    }
    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(IntConstants.FOUR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSearchResultChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSearchResultChanged(LiveData<String> ViewModelSearchResultData, int fieldId) {
        // Only a change with field ID IntConstants.ZERO marks bit 0x1; any other field ID returns
        // false and leaves the flags as they are.
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> gameSearchResultAnswer3 = null;
        SearchViewModel viewModel = mViewModel;
        String viewModelAnswer3 = null;

        // The mask 0xd covers bits 0x1, 0x4 and 0x8 but not 0x2. For example, after setViewModel
        // the flags are 0x4, and 0x4 & 0xd is 4, so the answer is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    gameSearchResultAnswer3 = viewModel.getAnswer3();
                }
                // Runs even when viewModel is null, passing null so slot 0 stops observing the
                // previous view model's LiveData.
                updateLiveDataRegistration(0, gameSearchResultAnswer3);

                if (gameSearchResultAnswer3 != null) {
                    viewModelAnswer3 = gameSearchResultAnswer3.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.answerText, viewModelAnswer3);
        }
    }
    // Bit 0x1: search result data changed, 0x4: view model set, 0x8: full rebind.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
