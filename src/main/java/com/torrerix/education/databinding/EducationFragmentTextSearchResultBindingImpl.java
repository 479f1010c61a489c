/*
 * Implements the text-search-result binding. It maps the layout's fourteen views into slots, keeps
 * the view model and a bit set of dirty flags, and on each binding pass copies two LiveData values
 * from the view model into the UI. setViewModel and the LiveData change callbacks only set flags
 * and request a rebind. executeBindings later takes and clears the flags under the lock and
 * updates only the views whose inputs changed. The value of getLoading()'s LiveData chooses which
 * of the success and failure containers is visible, and getAnswer3()'s LiveData supplies the
 * answer text.
 */
package com.torrerix.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import unnamed.IntConstants;

public class EducationFragmentTextSearchResultBindingImpl extends EducationFragmentTextSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 13 of the bindings array. Slots 0 to 3 (rootLayout,
     * successContainer, answerTv, failureContainer) are not listed here; they are the four views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0x1: successSearch, 0x2: searchResultData, 0x8: viewModel, 0x10: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.linear, 6);
        sViewsWithIds.put(R.id.textSearchTv, 7);
        sViewsWithIds.put(R.id.tvSearch, 8);
        sViewsWithIds.put(R.id.successIcon, 9);
        sViewsWithIds.put(R.id.successSure, 10);
        sViewsWithIds.put(R.id.failureIv, 11);
        sViewsWithIds.put(R.id.failureTv, 12);
        sViewsWithIds.put(R.id.failureCancel, 13);
    }

    public EducationFragmentTextSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // 14 is the size of the bindings array that mapBindings fills; every index used below and
        // in sViewsWithIds lies in 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    private EducationFragmentTextSearchResultBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings)
    {
        // 2 is the local field count, matching the two LiveData observation slots 0 and 1 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (QMUIRoundButton) bindings[13]
                , (ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (QMUIRoundLinearLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (RoundTextView) bindings[10]
                , (android.widget.EditText) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (RoundTextView) bindings[8]
                );
        // Clears the tags on the four views not listed in sViewsWithIds after mapping; setRootTag
        // then associates the root with this binding.
        this.answerTv.setTag(null);
        this.failureContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.successContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flag value with the full-rebind bit, so the first pass reads
        // every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 lies inside every mask executeBindings tests, so
                // this bit alone forces both the visibility and the text updates.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by setViewModel or a LiveData
            // callback that has not been executed yet.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IntConstants.THREE selects boundView and IntConstants.FOUR selects viewModel; any other
        // id returns false, meaning the variable does not belong to this binding.
        if (IntConstants.THREE == variableId) {
            setBoundView((android.view.View) variable);
        }
        else if (IntConstants.FOUR == variableId) {
            setViewModel((com.torrerix.education.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoundView(@Nullable View BoundView) {
        // Only stores the view: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mBoundView = BoundView;
    }

    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside both the 0x19 and 0x1a masks, so a new view model makes the next
            // pass re-read both LiveData objects and re-register observation on them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(IntConstants.FOUR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for getLoading()'s
        // LiveData and 1 for getAnswer3()'s. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onSuccessSearchChange((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSearchResultDataChange((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSuccessSearchChange(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSuccessSearch, int fieldId) {
        // Only a change reported with fieldId equal to IntConstants.ZERO sets the flag; any other
        // field id returns false and causes no rebind.
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSearchResultDataChange(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchResultData, int fieldId) {
        // Same rule as above, but it sets bit 0x2, so the next pass refreshes only the answer
        // text.
        if (fieldId == IntConstants.ZERO) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set while this pass runs stay in
            // mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSuccessSearch = null;
        java.lang.String viewModelSearchResultDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValueViewModelSuccessSearchViewINVISIBLEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValue = false;
        com.torrerix.education.viewmodel.SearchViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValueViewModelSuccessSearchViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchResultData = null;

        // 0x1b is the union of both branch masks. For example, flags of 0x2 alone pass here, fail
        // 0x19 and pass 0x1a, so only the answer text is refreshed.
        if ((dirtyFlags & 0x1bL) != 0L) {


            if ((dirtyFlags & 0x19L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.successSearch
                        viewModelSuccessSearch = viewModel.getLoading();
                    }
                    // Registering slot 0 observes the current LiveData and drops any earlier one;
                    // with a null view model it passes null, which removes the observation.
                    updateLiveDataRegistration(0, viewModelSuccessSearch);


                    // safeUnbox turns a null LiveData or a null value into false, so with no data
                    // the failure container is shown and the success container is hidden.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessSearch != null ? viewModelSuccessSearch.getValue() : null);
                if((dirtyFlags & 0x19L) != 0L) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.successSearch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValueViewModelSuccessSearchViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValue) ? (4) : (0));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.successSearch.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValueViewModelSuccessSearchViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValue) ? (0) : (4));
            }


                // Runs for a new answer value (0x2), a new view model (0x8) or a full rebind
                // (0x10).
                if ((dirtyFlags & 0x1aL) != 0L) {

                        if (viewModel != null) {
                            // read viewModel.searchResultData
                            viewModelSearchResultData = viewModel.getAnswer3();
                        }
                        // Slot 1 tracks the answer LiveData so that its changes reach
                        // onSearchResultDataChange.
                        updateLiveDataRegistration(1, viewModelSearchResultData);


                        if (viewModelSearchResultData != null) {
                            // read viewModel.searchResultData.getValue()
                            viewModelSearchResultDataGetValue = viewModelSearchResultData.getValue();
                        }
                }
        }
        // 4 and 0 are View.INVISIBLE and View.VISIBLE. When the loading value is true,
        // failureContainer gets 4 and successContainer gets 0; when it is false, the two swap.
        if ((dirtyFlags & 0x19L) != 0L) {

            this.failureContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValueViewModelSuccessSearchViewINVISIBLEViewVISIBLE);
            this.successContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSuccessSearchGetValueViewModelSuccessSearchViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {

            // With no view model or no LiveData value, null is what reaches
            // TextViewBindingAdapter.setText for answerTv.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTv, viewModelSearchResultDataGetValue);
        }
    }
}
