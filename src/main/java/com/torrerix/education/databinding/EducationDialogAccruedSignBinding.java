/*
 * Binds the education_dialog_accrued_sign layout, whose ConstraintLayout root holds a single
 * RoundTextView exposed as accruedText. inflate builds the tree and bind looks up that one child.
 * If the child is absent, bind throws a NullPointerException naming the missing id instead of
 * returning a binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogAccruedSignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up through id tv, not through an id named after the field.
     */
    @NonNull
    public final RoundTextView accruedText;

    private EducationDialogAccruedSignBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView accruedText) {
        this.root = rootView;
        this.accruedText = accruedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EducationDialogAccruedSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDialogAccruedSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root, not parent, goes to bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.education_dialog_accrued_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDialogAccruedSignBinding bind(@NonNull View rootView) {
        // id holds the looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            id = R.id.tv;
            RoundTextView accruedText = rootView.findViewById(id);
            if (accruedText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new EducationDialogAccruedSignBinding((ConstraintLayout) rootView, accruedText);
        }
        // With only one lookup, id here is always tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
