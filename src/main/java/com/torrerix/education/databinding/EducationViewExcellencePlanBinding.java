/*
 * Wraps the inflated education_view_excellence_plan layout and holds its ConstraintLayout root and
 * six children. These are one AddButtonView, one ExcellenceCalendarView and four
 * ExcellenceRecordView instances. Both inflate overloads build the tree and then delegate to bind,
 * which resolves each child by id and throws on the first one missing. The casts in bind tie each
 * id to one exact class. A view whose class changes in the layout needs the same change in its
 * field, constructor parameter and cast here.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.education.R;
import com.torrerix.education.view.ExcellenceCalendarView;
import com.torrerix.education.view.ExcellenceRecordView;

import unnamed.StringDecoder;

public final class EducationViewExcellencePlanBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to it. A different root class fails
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AddButtonView addPlan;

    @NonNull
    public final ExcellenceCalendarView planLayout;

    /**
     * type1 through type4 share one class and differ only by id. Code that needs a particular one
     * must pick the field, since no index or list of them is kept.
     */
    @NonNull
    public final ExcellenceRecordView type1;

    @NonNull
    public final ExcellenceRecordView type2;

    @NonNull
    public final ExcellenceRecordView type3;

    @NonNull
    public final ExcellenceRecordView type4;

    /**
     * Private so that instances come only from bind. The four ExcellenceRecordView parameters are
     * adjacent and of one type, so swapping two would still compile but attach the wrong views.
     */
    private EducationViewExcellencePlanBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddButtonView addPlan, @NonNull ExcellenceCalendarView planLayout,
            @NonNull ExcellenceRecordView type1, @NonNull ExcellenceRecordView type2,
            @NonNull ExcellenceRecordView type3, @NonNull ExcellenceRecordView type4) {
        this.rootView = rootView;
        this.addPlan = addPlan;
        this.planLayout = planLayout;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationViewExcellencePlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationViewExcellencePlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below. attachToParent
        // true therefore needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.education_view_excellence_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationViewExcellencePlanBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found
        int id;
        // Lookups run add_plan, plan_layout, then type1 to type4. If type3 is absent, id still
        // holds R.id.type3 when the block is left, while type1 and type2 were already resolved. A
        // view of the wrong class under any of these ids throws ClassCastException instead.
        missingId: {
            id = R.id.add_plan;
            AddButtonView addPlan = (AddButtonView) rootView.findViewById(id);
            if (addPlan == null) {
                break missingId;
            }

            id = R.id.plan_layout;
            ExcellenceCalendarView planLayout = (ExcellenceCalendarView) rootView.findViewById(id);
            if (planLayout == null) {
                break missingId;
            }

            id = R.id.type1;
            ExcellenceRecordView type1 = (ExcellenceRecordView) rootView.findViewById(id);
            if (type1 == null) {
                break missingId;
            }

            id = R.id.type2;
            ExcellenceRecordView type2 = (ExcellenceRecordView) rootView.findViewById(id);
            if (type2 == null) {
                break missingId;
            }

            id = R.id.type3;
            ExcellenceRecordView type3 = (ExcellenceRecordView) rootView.findViewById(id);
            if (type3 == null) {
                break missingId;
            }

            id = R.id.type4;
            ExcellenceRecordView type4 = (ExcellenceRecordView) rootView.findViewById(id);
            if (type4 == null) {
                break missingId;
            }

            return new EducationViewExcellencePlanBinding((ConstraintLayout) rootView, addPlan, planLayout, type1, type2, type3, type4);
        }
        // Runs only after a break, so id is the first missing view. Its resource name is appended
        // to the prefix from StringDecoder.bind and thrown as a NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.bind("").concat(resourceName));
    }
}
