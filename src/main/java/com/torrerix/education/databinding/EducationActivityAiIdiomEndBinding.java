/*
 * Binds education_activity_ai_idiom_end, a ConstraintLayout screen with nine required views: six
 * TextViews, two RoundTextViews and one ImageView. bind checks the ids aaa, back, container, img,
 * index, next, text, text1 and title in that order. It keeps the current id so that a missing view
 * can be named in the thrown NullPointerException. A successful bind fills the final public fields
 * once through the private constructor, and getRoot hands back the same root.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringDecoder;

public final class EducationActivityAiIdiomEndBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id aaa; named after that id as it stands.
     */
    @NonNull
    public final TextView aaa;

    @NonNull
    public final RoundTextView back;

    /**
     * A TextView in this layout, although EducationActivityAiIdiom2Binding reads its container id
     * as an ImageView. Each class casts to its own layout's view type.
     */
    @NonNull
    public final TextView container;

    /**
     * Found by id img.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView index;

    @NonNull
    public final RoundTextView next;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView title;

    private EducationActivityAiIdiomEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aaa,
                                               @NonNull RoundTextView back, @NonNull TextView container,
                                               @NonNull ImageView image, @NonNull TextView index,
                                               @NonNull RoundTextView next, @NonNull TextView text,
                                               @NonNull TextView text1, @NonNull TextView title) {
        this.rootView = rootView;
        this.aaa = aaa;
        this.back = back;
        this.container = container;
        this.image = image;
        this.index = index;
        this.next = next;
        this.text = text;
        this.text1 = text1;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationActivityAiIdiomEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationActivityAiIdiomEndBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind. Attaching
        // afterwards through addView needs a non-null parent.
        View root = inflater.inflate(R.layout.education_activity_ai_idiom_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityAiIdiomEndBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.aaa;
            TextView aaa = rootView.findViewById(id);
            if (aaa == null) {
                break missingId;
            }

            id = R.id.back;
            RoundTextView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.container;
            // The found view must be a TextView, or the assignment throws ClassCastException.
            TextView container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = rootView.findViewById(id);
            if (index == null) {
                break missingId;
            }

            id = R.id.next;
            RoundTextView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null; a root that is not a
            // ConstraintLayout fails this cast.
            return new EducationActivityAiIdiomEndBinding((ConstraintLayout) rootView, aaa, back,
                    container, image, index, next, text, text1, title);
        }
        // Example: a layout missing both text and title stops at text, since it is checked first,
        // so only R.id.text is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message is StringDecoder's decoded prefix
        // followed by the resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
