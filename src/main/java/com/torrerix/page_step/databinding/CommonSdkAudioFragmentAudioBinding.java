/*
 * Binds the common_sdk_audio_fragment_audio layout, whose only required child is the start view.
 * inflate builds the tree and passes its root to bind, which returns a binding or throws naming
 * the id if start is missing.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringDecoder;

public final class CommonSdkAudioFragmentAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundTextView start;

    private CommonSdkAudioFragmentAudioBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView start) {
        this.rootView = rootView;
        this.start = start;
    }

    /**
     * A single lookup: if start is found, the root is cast to ConstraintLayout and the binding is
     * built. Otherwise i still holds R.id.start for the error message.
     */
    @NonNull
    public static CommonSdkAudioFragmentAudioBinding bind(@NonNull View view) {
        int i = R.id.start;
        RoundTextView start = (RoundTextView) view.findViewById(i);
        if (start != null) {
            return new CommonSdkAudioFragmentAudioBinding((ConstraintLayout) view, start);
        }
        // Runs only when start was not found. The id is turned into its resource name so the
        // exception names the missing view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    public static CommonSdkAudioFragmentAudioBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CommonSdkAudioFragmentAudioBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the returned view as the inflated root rather than the parent. When
        // attachToParent is true, addView is called on viewGroup, so it must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.common_sdk_audio_fragment_audio, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
