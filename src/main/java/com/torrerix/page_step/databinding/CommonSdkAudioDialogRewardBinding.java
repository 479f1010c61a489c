/*
 * Finds the six children of the common_sdk_audio_dialog_reward layout by id and keeps typed
 * references to them behind one object. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks the children up one after another and calls the private
 * constructor only when every lookup succeeded; otherwise it throws, naming the first missing id.
 * Because bind casts the root, the layout's top-level element must be a ConstraintLayout.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringDecoder;

public final class CommonSdkAudioDialogRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * breaks and continues must be declared in the layout as RoundTextView, or a subclass of it,
     * because bind casts them to that type. Declaring them as a plain TextView would fail in bind
     * with a ClassCastException.
     */
    @NonNull
    public final RoundTextView breaks;

    @NonNull
    public final RoundTextView continues;

    @NonNull
    public final ImageView finishIv;

    @NonNull
    public final ImageView lightBg;

    @NonNull
    public final TextView rewardTv;

    @NonNull
    public final ImageView tvLightBg;

    private CommonSdkAudioDialogRewardBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView breaks, @NonNull RoundTextView continues, @NonNull ImageView finishIv, @NonNull ImageView lightBg, @NonNull TextView rewardTv, @NonNull ImageView tvLightBg) {
        this.rootView = rootView;
        this.breaks = breaks;
        this.continues = continues;
        this.finishIv = finishIv;
        this.lightBg = lightBg;
        this.rewardTv = rewardTv;
        this.tvLightBg = tvLightBg;
    }

    /**
     * Checks run in the order breaks, continues, finish_iv, light_bg, reward_tv, tv_light_bg, each
     * nested inside the previous null check. i keeps the id being tried. For example, if
     * everything up to light_bg is found but reward_tv is absent, i stays at R.id.reward_tv and
     * the exception reports that name.
     */
    @NonNull
    public static CommonSdkAudioDialogRewardBinding bind(@NonNull View view) {
        int i = R.id.breaks;
        RoundTextView breaks = (RoundTextView) view.findViewById(i);
        if (breaks != null) {
            i = R.id.continues;
            RoundTextView continues = (RoundTextView) view.findViewById(i);
            if (continues != null) {
                i = R.id.finish_iv;
                ImageView finishIv = (ImageView) view.findViewById(i);
                if (finishIv != null) {
                    i = R.id.light_bg;
                    ImageView lightBg = (ImageView) view.findViewById(i);
                    if (lightBg != null) {
                        i = R.id.reward_tv;
                        TextView rewardTv = (TextView) view.findViewById(i);
                        if (rewardTv != null) {
                            i = R.id.tv_light_bg;
                            ImageView tvLightBg = (ImageView) view.findViewById(i);
                            if (tvLightBg != null) {
                                // Reached only when all six lookups returned non-null. The root
                                // cast happens here, so a root that is not a ConstraintLayout
                                // fails with a ClassCastException at this point.
                                return new CommonSdkAudioDialogRewardBinding((ConstraintLayout) view, breaks, continues, finishIv, lightBg, rewardTv, tvLightBg);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing id into its full name, so the NullPointerException
        // points at the missing view by name rather than by number.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    @NonNull
    public static CommonSdkAudioDialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CommonSdkAudioDialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false for attachment so the inflater returns the layout's own root, which bind
        // needs. Attaching, if asked for, is done with addView before bind runs, so viewGroup must
        // be non-null whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.common_sdk_audio_dialog_reward, viewGroup, false);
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
