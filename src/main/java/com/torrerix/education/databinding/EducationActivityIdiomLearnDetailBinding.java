/*
 * Wraps the idiom learning detail screen's view tree in one object with typed fields, so callers
 * reach its views without doing their own lookups. An instance comes either from inflate, which
 * creates the layout education_activity_idiom_learn_detail and hands its root to bind, or from
 * bind called on a tree that already exists. bind searches for each required id under the root in
 * a fixed order. It wraps the views idiom_1 to idiom_4 in their own EducationIncludeIdiomBinding
 * as each is found. It builds the object only when every view is present; otherwise it throws
 * NullPointerException naming the first id not found. All fields are final and set once in the
 * private constructor, so an instance stays tied to the tree it was bound from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

/**
 * An instance holds only view references and never rereads the tree. A view removed or replaced
 * after binding is still reached here as the old object.
 */
public final class EducationActivityIdiomLearnDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;
    /**
     * Bound from the id detailGp. The field name and the id differ, so searching the layout for
     * this field name will not find it.
     */
    @NonNull
    public final Group detailGroup;
    /**
     * Sub-bindings for the included views with ids idiom_1 to idiom_4. idiom2 to idiom4 below
     * follow the same pattern as idiom1.
     */
    @NonNull
    public final EducationIncludeIdiomBinding idiom1;
    @NonNull
    public final EducationIncludeIdiomBinding idiom2;
    @NonNull
    public final EducationIncludeIdiomBinding idiom3;
    @NonNull
    public final EducationIncludeIdiomBinding idiom4;
    @NonNull
    public final ImageView idiomBack;
    @NonNull
    public final TextView idiomExample;
    @NonNull
    public final TextView idiomExampleTv;
    @NonNull
    public final TextView idiomExplain;
    @NonNull
    public final TextView idiomExplainTv;
    @NonNull
    public final TextView idiomFrom;
    @NonNull
    public final TextView idiomFromTv;
    @NonNull
    public final RoundConstraintLayout idiomLayout;
    @NonNull
    public final ConstraintLayout idiomLayout1;
    /**
     * Bound from the id operateGp, which is a different spelling from the field name.
     */
    @NonNull
    public final Group operateGroup;
    /**
     * pinyin1 to pinyin4 come from the ids pinyin_1 to pinyin_4.
     */
    @NonNull
    public final TextView pinyin1;
    @NonNull
    public final TextView pinyin2;
    @NonNull
    public final TextView pinyin3;
    @NonNull
    public final TextView pinyin4;
    @NonNull
    public final RoundTextView tvHaveLearned;
    @NonNull
    public final RoundTextView tvNext;
    @NonNull
    public final RoundTextView tvNotKnow;
    @NonNull
    public final RoundTextView tvShowDetail;

    /**
     * Private, so instances come only from bind, which passes every argument only after its lookup
     * returned non-null. Arguments are stored exactly as given.
     */
    private EducationActivityIdiomLearnDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group detailGroup, @NonNull EducationIncludeIdiomBinding idiom1,
            @NonNull EducationIncludeIdiomBinding idiom2, @NonNull EducationIncludeIdiomBinding idiom3,
            @NonNull EducationIncludeIdiomBinding idiom4, @NonNull ImageView idiomBack,
            @NonNull TextView idiomExample, @NonNull TextView idiomExampleTv,
            @NonNull TextView idiomExplain, @NonNull TextView idiomExplainTv,
            @NonNull TextView idiomFrom, @NonNull TextView idiomFromTv,
            @NonNull RoundConstraintLayout idiomLayout, @NonNull ConstraintLayout idiomLayout1,
            @NonNull Group operateGroup, @NonNull TextView pinyin1, @NonNull TextView pinyin2,
            @NonNull TextView pinyin3, @NonNull TextView pinyin4, @NonNull RoundTextView tvHaveLearned,
            @NonNull RoundTextView tvNext, @NonNull RoundTextView tvNotKnow,
            @NonNull RoundTextView tvShowDetail) {
        this.root = rootView;
        this.detailGroup = detailGroup;
        this.idiom1 = idiom1;
        this.idiom2 = idiom2;
        this.idiom3 = idiom3;
        this.idiom4 = idiom4;
        this.idiomBack = idiomBack;
        this.idiomExample = idiomExample;
        this.idiomExampleTv = idiomExampleTv;
        this.idiomExplain = idiomExplain;
        this.idiomExplainTv = idiomExplainTv;
        this.idiomFrom = idiomFrom;
        this.idiomFromTv = idiomFromTv;
        this.idiomLayout = idiomLayout;
        this.idiomLayout1 = idiomLayout1;
        this.operateGroup = operateGroup;
        this.pinyin1 = pinyin1;
        this.pinyin2 = pinyin2;
        this.pinyin3 = pinyin3;
        this.pinyin4 = pinyin4;
        this.tvHaveLearned = tvHaveLearned;
        this.tvNext = tvNext;
        this.tvNotKnow = tvNotKnow;
        this.tvShowDetail = tvShowDetail;
    }

    /**
     * Required by ViewBinding. It returns the object given to bind, so getRoot().findViewById
     * reaches the same views that the fields hold.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EducationActivityIdiomLearnDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not resolved against any container
        // until the view is attached somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationActivityIdiomLearnDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root afterwards, so bind runs on the
        // layout's own root. Inflating with attach set to true would return parent instead.
        // Passing parent still lets the root's layout params be built for that container type.
        View root = inflater.inflate(R.layout.education_activity_idiom_learn_detail, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, or the cast in the final return throws
     * ClassCastException after all lookups have succeeded.
     */
    @NonNull
    public static EducationActivityIdiomLearnDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Lookups run in ascending order of id name. Each one sets id before searching, so a break
        // leaves id holding the failing id. Example: if idiom_back is absent, the five lookups
        // before it succeed and the error names idiom_back.
        missingId: {
            id = R.id.detailGp;
            // findViewById searches rootView and all its descendants, so each view only needs to
            // be somewhere in the tree, not a direct child.
            Group detailGroup = rootView.findViewById(id);
            if (detailGroup == null) {
                break missingId;
            }
            id = R.id.idiom_1;
            View idiom1 = rootView.findViewById(id);
            if (idiom1 == null) {
                break missingId;
            }
            // The sub-binding is built as soon as its view is found, so any exception from
            // EducationIncludeIdiomBinding.bind for this slot is raised before any later id is
            // checked.
            EducationIncludeIdiomBinding bindingIdiom1 = EducationIncludeIdiomBinding.bind(idiom1);
            id = R.id.idiom_2;
            View idiom2 = rootView.findViewById(id);
            if (idiom2 == null) {
                break missingId;
            }
            EducationIncludeIdiomBinding bindingIdiom2 = EducationIncludeIdiomBinding.bind(idiom2);
            id = R.id.idiom_3;
            View idiom3 = rootView.findViewById(id);
            if (idiom3 == null) {
                break missingId;
            }
            EducationIncludeIdiomBinding bindingIdiom3 = EducationIncludeIdiomBinding.bind(idiom3);
            id = R.id.idiom_4;
            View idiom4 = rootView.findViewById(id);
            if (idiom4 == null) {
                break missingId;
            }
            EducationIncludeIdiomBinding bindingIdiom4 = EducationIncludeIdiomBinding.bind(idiom4);
            id = R.id.idiom_back;
            ImageView idiomBack = rootView.findViewById(id);
            if (idiomBack == null) {
                break missingId;
            }
            id = R.id.idiom_example;
            TextView idiomExample = rootView.findViewById(id);
            if (idiomExample == null) {
                break missingId;
            }
            id = R.id.idiom_exampleTv;
            TextView idiomExampleTv = rootView.findViewById(id);
            if (idiomExampleTv == null) {
                break missingId;
            }
            id = R.id.idiom_explain;
            TextView idiomExplain = rootView.findViewById(id);
            if (idiomExplain == null) {
                break missingId;
            }
            id = R.id.idiom_explainTv;
            TextView idiomExplainTv = rootView.findViewById(id);
            if (idiomExplainTv == null) {
                break missingId;
            }
            id = R.id.idiom_from;
            TextView idiomFrom = rootView.findViewById(id);
            if (idiomFrom == null) {
                break missingId;
            }
            id = R.id.idiom_fromTv;
            TextView idiomFromTv = rootView.findViewById(id);
            if (idiomFromTv == null) {
                break missingId;
            }
            id = R.id.idiom_layout;
            RoundConstraintLayout idiomLayout = rootView.findViewById(id);
            if (idiomLayout == null) {
                break missingId;
            }
            id = R.id.idiom_layout1;
            ConstraintLayout idiomLayout1 = rootView.findViewById(id);
            if (idiomLayout1 == null) {
                break missingId;
            }
            id = R.id.operateGp;
            Group operateGroup = rootView.findViewById(id);
            if (operateGroup == null) {
                break missingId;
            }
            id = R.id.pinyin_1;
            TextView pinyin1 = rootView.findViewById(id);
            if (pinyin1 == null) {
                break missingId;
            }
            id = R.id.pinyin_2;
            TextView pinyin2 = rootView.findViewById(id);
            if (pinyin2 == null) {
                break missingId;
            }
            id = R.id.pinyin_3;
            TextView pinyin3 = rootView.findViewById(id);
            if (pinyin3 == null) {
                break missingId;
            }
            id = R.id.pinyin_4;
            TextView pinyin4 = rootView.findViewById(id);
            if (pinyin4 == null) {
                break missingId;
            }
            id = R.id.tvHaveLearned;
            RoundTextView tvHaveLearned = rootView.findViewById(id);
            if (tvHaveLearned == null) {
                break missingId;
            }
            id = R.id.tvNext;
            RoundTextView tvNext = rootView.findViewById(id);
            if (tvNext == null) {
                break missingId;
            }
            id = R.id.tvNotKnow;
            RoundTextView tvNotKnow = rootView.findViewById(id);
            if (tvNotKnow == null) {
                break missingId;
            }
            id = R.id.tvShowDetail;
            RoundTextView tvShowDetail = rootView.findViewById(id);
            if (tvShowDetail == null) {
                break missingId;
            }
            // Reached only when every lookup above found a view.
            return new EducationActivityIdiomLearnDetailBinding((ConstraintLayout) rootView, detailGroup, bindingIdiom1, bindingIdiom2, bindingIdiom3, bindingIdiom4, idiomBack, idiomExample, idiomExampleTv, idiomExplain, idiomExplainTv, idiomFrom, idiomFromTv, idiomLayout, idiomLayout1, operateGroup, pinyin1, pinyin2, pinyin3, pinyin4, tvHaveLearned, tvNext, tvNotKnow, tvShowDetail);
        }
        // getResourceName turns the numeric id into its package:type/entry form. It throws
        // Resources.NotFoundException if the id is not a valid resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with that resource name, which identifies the view a layout edit
        // dropped or renamed.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
