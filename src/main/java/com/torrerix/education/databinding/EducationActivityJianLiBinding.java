/*
 * Wraps R.layout.education_activity_jian_li: the root ConstraintLayout and seventeen child views,
 * among them four ImageView icons, a photo ImageView, a RecyclerView and three plain View fields.
 * Construction follows one path. Either inflate method builds the tree and calls bind, or bind is
 * called on an existing tree. bind resolves each child by id and passes the results to the private
 * constructor, so a returned binding holds a non-null reference for every field. All fields are
 * final, so the view references stay fixed once bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityJianLiBinding implements ViewBinding {
    /**
     * The root is exposed only through getRoot and is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final RoundTextView comment;

    @NonNull
    public final TextView genderAge;

    @NonNull
    public final RoundTextView goal;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final TextView model;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView phNumber;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RoundTextView save;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Argument order must match the order of the call in bind; many parameters share a type (six
     * TextView or RoundTextView, five ImageView, three View), so a swap would still compile.
     */
    private EducationActivityJianLiBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull RoundTextView comment, @NonNull TextView genderAge,
            @NonNull RoundTextView goal, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull TextView model,
            @NonNull TextView name, @NonNull TextView phNumber, @NonNull ImageView photo,
            @NonNull RecyclerView recycler, @NonNull RoundTextView save, @NonNull View view1,
            @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.back = back;
        this.comment = comment;
        this.genderAge = genderAge;
        this.goal = goal;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.model = model;
        this.name = name;
        this.phNumber = phNumber;
        this.photo = photo;
        this.recycler = recycler;
        this.save = save;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationActivityJianLiBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching. The returned root has no parent layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationActivityJianLiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only borrows parent for layout
        // params. The attachToParent flag decides on addView below, and that flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.education_activity_jian_li, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every entry point ends here, so the id checks in bind apply to views inflated by this
        // class as well as to trees passed in from outside.
        return bind(root);
    }

    @NonNull
    public static EducationActivityJianLiBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing ends in an exception naming its id.
        int id;
        // Control leaves this block either by returning a complete binding or by a break that
        // keeps the failing id in id.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.comment;
            RoundTextView comment = rootView.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            // The id name gender_age differs in spelling from the field genderAge; the lookup uses
            // the resource id, not the field name.
            id = R.id.gender_age;
            TextView genderAge = rootView.findViewById(id);
            if (genderAge == null) {
                break missingId;
            }

            id = R.id.goal;
            RoundTextView goal = rootView.findViewById(id);
            if (goal == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            ImageView icon3 = rootView.findViewById(id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon4;
            ImageView icon4 = rootView.findViewById(id);
            if (icon4 == null) {
                break missingId;
            }

            // The TextView results (model, name, phNumber) accept any TextView subclass under
            // their ids; a view of an unrelated class would cause a ClassCastException, not a
            // null.
            id = R.id.model;
            TextView model = rootView.findViewById(id);
            if (model == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phNumber;
            TextView phNumber = rootView.findViewById(id);
            if (phNumber == null) {
                break missingId;
            }

            id = R.id.photo;
            ImageView photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.recycler;
            // If a view under this id is not a RecyclerView, the lookup throws a
            // ClassCastException instead of reaching the null check.
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.save;
            RoundTextView save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.view1;
            // view1 to view3 are typed as plain View, so any view class under these ids matches;
            // only their absence makes bind fail.
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = rootView.findViewById(id);
            if (view3 == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout; checking the children does
            // not ensure this, and a different root type fails here.
            return new EducationActivityJianLiBinding((ConstraintLayout) rootView, back, comment,
                    genderAge, goal, icon1, icon2, icon3, icon4, model, name, phNumber, photo,
                    recycler, save, view1, view2, view3);
        }
        // Reached only through a break. The numeric id is turned back into its resource name,
        // which for a missing view3 ends in "id/view3".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is StringDecoder's text followed by the resource name, so the
        // report names the exact id that is missing.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
