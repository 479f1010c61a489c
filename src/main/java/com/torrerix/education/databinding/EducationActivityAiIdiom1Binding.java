/*
 * Binds the education_activity_ai_idiom1 layout, a ConstraintLayout root with four required views:
 * a RoundTextView, an EditText, an ImageView and a TextView. bind looks them up by btn, edit, img
 * and tip, in that order. It constructs the holder only when all four exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class EducationActivityAiIdiom1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id btn; the field name differs from the id.
     */
    @NonNull
    public final RoundTextView button;

    /**
     * Found by id edit.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tip;

    private EducationActivityAiIdiom1Binding(@NonNull ConstraintLayout rootView,
                                             @NonNull RoundTextView button, @NonNull EditText editText,
                                             @NonNull ImageView image, @NonNull TextView tip) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.image = image;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationActivityAiIdiom1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationActivityAiIdiom1Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, goes to bind; the parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.education_activity_ai_idiom1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityAiIdiom1Binding bind(@NonNull View rootView) {
        // Updated before every lookup so that the error after the block reports the id that
        // failed.
        int id;
        missingId: {
            id = R.id.btn;
            RoundTextView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast needs a ConstraintLayout
            // root.
            return new EducationActivityAiIdiom1Binding((ConstraintLayout) rootView, button, editText,
                    image, tip);
        }
        // Example: with btn and edit present and img absent, id is R.id.img here and tip is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
