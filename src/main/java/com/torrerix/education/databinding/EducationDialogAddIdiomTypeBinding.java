/*
 * Binds the education_dialog_add_idiom_type layout to six typed views: two RoundTextView buttons,
 * a RoundCircleView, a close ImageView, a title TextView and a RoundEditText. Each inflate
 * overload inflates the layout and passes the root to bind, which looks up addBack, addSure,
 * backCir, ivClose, title and typeEd in that order. The field names differ from the ids they are
 * bound from, so the mapping lives only in bind. A missing id aborts the lookup with a
 * NullPointerException that carries the first missing resource name.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationDialogAddIdiomTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RoundTextView addBackButton;

    @NonNull
    public final RoundTextView addSureButton;

    @NonNull
    public final RoundCircleView backCircle;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from id typeEd. Its type is RoundEditText, so the lookup cast fails if that id refers
     * to another kind of view.
     */
    @NonNull
    public final RoundEditText typeEditor;

    /**
     * Private, so a binding exists only after bind has found every view; the fields are assigned
     * in parameter order and never change.
     */
    private EducationDialogAddIdiomTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundTextView addBackButton, @NonNull RoundTextView addSureButton,
            @NonNull RoundCircleView backCircle, @NonNull ImageView closeIcon,
            @NonNull TextView titleText, @NonNull RoundEditText typeEditor) {
        this.root = rootView;
        this.addBackButton = addBackButton;
        this.addSureButton = addSureButton;
        this.backCircle = backCircle;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.typeEditor = typeEditor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EducationDialogAddIdiomTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationDialogAddIdiomTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root but the inflater does not attach it. The
        // addView below does that and needs a non-null parent.
        View root = inflater.inflate(R.layout.education_dialog_add_idiom_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationDialogAddIdiomTypeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        // id is reassigned before each lookup so that the error path can report which view was
        // absent.
        missingId: {
            id = R.id.addBack;
            RoundTextView addBackButton = rootView.findViewById(id);
            if (addBackButton == null) {
                break missingId;
            }

            id = R.id.addSure;
            RoundTextView addSureButton = rootView.findViewById(id);
            if (addSureButton == null) {
                break missingId;
            }

            id = R.id.backCir;
            RoundCircleView backCircle = rootView.findViewById(id);
            if (backCircle == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView closeIcon = rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.typeEd;
            RoundEditText typeEditor = rootView.findViewById(id);
            if (typeEditor == null) {
                break missingId;
            }

            return new EducationDialogAddIdiomTypeBinding((ConstraintLayout) rootView, addBackButton,
                    addSureButton, backCircle, closeIcon, titleText, typeEditor);
        }
        // For example, if addBack, addSure and backCir resolve but ivClose does not, the break
        // leaves id at ivClose and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
