/*
 * Binds R.layout.education_activity_jian_li_edu_and_work, holding the root ConstraintLayout and
 * twenty-one child views. Four EditText fields take input (classEdit, level, name, subject); the
 * TextView, RoundTextView and ImageView fields show labels, times and actions, and five plain View
 * fields complete the set. The inflate methods create the tree and pass it to bind, which resolves
 * every id, hands the views to the private constructor and otherwise throws for the first missing
 * one. Since the fields are final and filled only from bind, each reference is non-null and fixed
 * for the life of the binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityJianLiEduAndWorkBinding implements ViewBinding {
    /**
     * Private, reached only through getRoot; it is the exact view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText classEdit;

    @NonNull
    public final TextView classText;

    @NonNull
    public final RoundTextView del;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final EditText level;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final EditText name;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RoundTextView save;

    @NonNull
    public final TextView size;

    @NonNull
    public final TextView startTime;

    @NonNull
    public final EditText subject;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView title;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * The twenty-one child parameters follow the same order as the return in bind. Several have
     * the same type (four EditText, ten TextView, five View), so a wrong order would still compile
     * but bind the wrong views.
     */
    private EducationActivityJianLiEduAndWorkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView back, @NonNull EditText classEdit, @NonNull TextView classText,
            @NonNull RoundTextView del, @NonNull TextView endTime, @NonNull EditText level,
            @NonNull TextView levelText, @NonNull EditText name, @NonNull TextView nameText,
            @NonNull RoundTextView save, @NonNull TextView size, @NonNull TextView startTime,
            @NonNull EditText subject, @NonNull TextView subjectName, @NonNull TextView timeText,
            @NonNull TextView title, @NonNull View view1, @NonNull View view2, @NonNull View view3,
            @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        this.back = back;
        this.classEdit = classEdit;
        this.classText = classText;
        this.del = del;
        this.endTime = endTime;
        this.level = level;
        this.levelText = levelText;
        this.name = name;
        this.nameText = nameText;
        this.save = save;
        this.size = size;
        this.startTime = startTime;
        this.subject = subject;
        this.subjectName = subjectName;
        this.timeText = timeText;
        this.title = title;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationActivityJianLiEduAndWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the new root has no layout params and is not attached; the caller
        // is responsible for displaying getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationActivityJianLiEduAndWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for the root, while attachToRoot
        // stays false so that adding is left to the flag below. If attachToParent is true and
        // parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.education_activity_jian_li_edu_and_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws with the tree already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static EducationActivityJianLiEduAndWorkBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing ends in an exception naming its id.
        int id;
        // The block ends only by a return with all views found or by a break, which leaves the id
        // of the failed lookup in id.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // The id class_edit maps to the field classEdit; the lookup uses the id, so renaming
            // the field does not change which view is found.
            id = R.id.class_edit;
            EditText classEdit = rootView.findViewById(id);
            if (classEdit == null) {
                break missingId;
            }

            id = R.id.class_text;
            TextView classText = rootView.findViewById(id);
            if (classText == null) {
                break missingId;
            }

            id = R.id.del;
            RoundTextView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.level;
            // The EditText lookups (class_edit, level, name, subject) also accept EditText
            // subclasses. A view under the id that is not an EditText throws a ClassCastException,
            // not null.
            EditText level = rootView.findViewById(id);
            if (level == null) {
                break missingId;
            }

            id = R.id.level_text;
            TextView levelText = rootView.findViewById(id);
            if (levelText == null) {
                break missingId;
            }

            id = R.id.name;
            // Ids such as name, save, back and view1 also occur in other layouts; the search
            // covers only rootView and its descendants, so those views cannot be found here.
            EditText name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.save;
            RoundTextView save = rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            id = R.id.subject;
            EditText subject = rootView.findViewById(id);
            if (subject == null) {
                break missingId;
            }

            id = R.id.subject_name;
            TextView subjectName = rootView.findViewById(id);
            if (subjectName == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view1;
            // The five View lookups accept any view class, so for these ids bind fails only when
            // the id is absent.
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

            id = R.id.view4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout or this cast throws a ClassCastException,
            // even when all twenty-one children were found.
            return new EducationActivityJianLiEduAndWorkBinding((ConstraintLayout) rootView, back,
                    classEdit, classText, del, endTime, level, levelText, name, nameText, save, size,
                    startTime, subject, subjectName, timeText, title, view1, view2, view3, view4,
                    view5);
        }
        // getResourceName turns the failed numeric id into its full resource name; a missing
        // end_time gives a name ending in "id/end_time".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text is StringDecoder's output followed by that name, so only the first
        // missing id in lookup order appears.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
