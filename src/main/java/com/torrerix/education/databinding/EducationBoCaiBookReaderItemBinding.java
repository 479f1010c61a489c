/*
 * Binds the education_bo_cai_book_reader_item layout to typed fields for its root and three child
 * views. The inflate overloads build the tree and pass its root to bind. bind treats the root
 * itself as the background view, then looks up the date text, the image and the title text by id,
 * in that order. A missing child stops the lookup and raises a NullPointerException naming the
 * first missing resource, so the constructor only ever receives non-null views.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationBoCaiBookReaderItemBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout root;

    /**
     * Holds the same object as root, since bind takes it from rootView itself rather than from an
     * id lookup.
     */
    @NonNull
    public final RoundConstraintLayout background;

    @NonNull
    public final TextView itemWrongDate;

    @NonNull
    public final ImageView itemWrongIv;

    @NonNull
    public final TextView itemWrongTitle;

    private EducationBoCaiBookReaderItemBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundConstraintLayout background, @NonNull TextView itemWrongDate,
            @NonNull ImageView itemWrongIv, @NonNull TextView itemWrongTitle) {
        this.root = rootView;
        this.background = background;
        this.itemWrongDate = itemWrongDate;
        this.itemWrongIv = itemWrongIv;
        this.itemWrongTitle = itemWrongTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EducationBoCaiBookReaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationBoCaiBookReaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets layout params from parent.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.education_bo_cai_book_reader_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationBoCaiBookReaderItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported by name if that view is missing.
        int id;
        missingId: {
            // No lookup is needed for background, so a root that is not a RoundConstraintLayout
            // fails here with ClassCastException before any id is checked.
            RoundConstraintLayout background = (RoundConstraintLayout) rootView;

            id = R.id.itemWrong_date;
            TextView itemWrongDate = rootView.findViewById(id);
            if (itemWrongDate == null) {
                break missingId;
            }

            id = R.id.itemWrong_iv;
            ImageView itemWrongIv = rootView.findViewById(id);
            if (itemWrongIv == null) {
                break missingId;
            }

            id = R.id.itemWrong_title;
            TextView itemWrongTitle = rootView.findViewById(id);
            if (itemWrongTitle == null) {
                break missingId;
            }

            return new EducationBoCaiBookReaderItemBinding((RoundConstraintLayout) rootView,
                    background, itemWrongDate, itemWrongIv, itemWrongTitle);
        }
        // id still holds the value set just before the failed lookup; with date and iv present but
        // title absent, it is itemWrong_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
