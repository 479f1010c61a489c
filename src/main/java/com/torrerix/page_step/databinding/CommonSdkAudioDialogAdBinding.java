/*
 * Finds the five children of the common_sdk_audio_dialog_ad layout by id and keeps typed
 * references to them, so code that shows this layout reaches them through one object. inflate
 * builds the tree from the layout resource and passes its root to bind. bind checks each child in
 * order and builds the object only when all are present; otherwise it throws with the resource
 * name of the first missing id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringDecoder;

public final class CommonSdkAudioDialogAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout adLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final RoundTextView reward;

    @NonNull
    public final TextView tips;

    private CommonSdkAudioDialogAdBinding(@NonNull ConstraintLayout rootView, @NonNull RoundConstraintLayout adLayout, @NonNull TextView cancel, @NonNull ImageView playIv, @NonNull RoundTextView reward, @NonNull TextView tips) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.cancel = cancel;
        this.playIv = playIv;
        this.reward = reward;
        this.tips = tips;
    }

    /**
     * Lookups run in the order ad_layout, cancel, play_iv, reward, tips. i keeps the id being
     * tried. For example, a missing reward leaves i at R.id.reward, and the exception names that
     * resource even though the first three were found.
     */
    @NonNull
    public static CommonSdkAudioDialogAdBinding bind(@NonNull View view) {
        int i = R.id.ad_layout;
        RoundConstraintLayout adLayout = (RoundConstraintLayout) view.findViewById(i);
        if (adLayout != null) {
            i = R.id.cancel;
            TextView cancel = (TextView) view.findViewById(i);
            if (cancel != null) {
                i = R.id.play_iv;
                ImageView playIv = (ImageView) view.findViewById(i);
                if (playIv != null) {
                    i = R.id.reward;
                    RoundTextView reward = (RoundTextView) view.findViewById(i);
                    if (reward != null) {
                        i = R.id.tips;
                        TextView tips = (TextView) view.findViewById(i);
                        if (tips != null) {
                            return new CommonSdkAudioDialogAdBinding((ConstraintLayout) view, adLayout, cancel, playIv, reward, tips);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The failing id is turned into its resource
        // name and appended to the decoder's result to form the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    public static CommonSdkAudioDialogAdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CommonSdkAudioDialogAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attach false so that the returned view is the root itself, not the parent.
        // Attachment, if requested, is done by addView afterwards, which needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.common_sdk_audio_dialog_ad, viewGroup, false);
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
