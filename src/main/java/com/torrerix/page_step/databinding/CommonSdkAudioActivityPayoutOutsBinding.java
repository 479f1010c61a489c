/*
 * Finds each child view of the common_sdk_audio_activity_payout_outs layout by resource id and
 * keeps typed references to them, so screen code reaches every widget through one object instead
 * of repeated lookups. The usual path is inflate, which builds the view tree from the layout
 * resource and passes its root to bind; bind can also be called directly on a tree that is already
 * inflated. bind resolves the children one after another and builds the object only when all of
 * them are present. Otherwise it throws, naming the first id it could not find. Three children are
 * included sub-layouts, each wrapped in its own nested binding.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.RedPacketFlyView;
import com.torrerix.page_step.view.WechatMoneyView;

import unnamed.StringDecoder;

public final class CommonSdkAudioActivityPayoutOutsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot, the accessor the
     * ViewBinding interface requires. It is the same view that was passed to bind, cast to
     * ConstraintLayout, so the layout's top-level element must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * bind casts the found view to this module's own view class, so the layout must declare this
     * class, or a subclass of it, under the flyView id; any other class fails in bind with a
     * ClassCastException. wechatMoneyView, progress and the Round* fields follow the same rule for
     * their ids.
     */
    @NonNull
    public final RedPacketFlyView flyView;

    @NonNull
    public final ImageView guideIv;

    @NonNull
    public final RoundConstraintLayout layout;

    /**
     * Holds a nested binding for an included sub-layout rather than a plain view. The sub-layout's
     * children were already resolved by the nested bind call, so they are reached as fields of
     * this object, for example money150 followed by one of its fields. money360 and randomMoney
     * are built the same way.
     */
    @NonNull
    public final CommonSdkStepIncludeSelectMoenyBinding money150;

    @NonNull
    public final CommonSdkStepIncludeSelectMoenyBinding money360;

    @NonNull
    public final TextView otherReward;

    @NonNull
    public final RoundTextView payoutsButton;

    @NonNull
    public final RoundConstraintLayout payoutsLayout;

    @NonNull
    public final LinearLayout payoutsMoneyLayout;

    @NonNull
    public final TextView payoutsRuler;

    @NonNull
    public final TextView payoutsTitle;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final HorizontalProgressView progress;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final CommonSdkStepIncludeSelectMoenyBinding randomMoney;

    @NonNull
    public final TextView record;

    @NonNull
    public final ImageView redPackIv;

    @NonNull
    public final ImageView redPacket;

    @NonNull
    public final RoundConstraintLayout selectMoneyLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final RoundTextView toFinish;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView totalMoney;

    @NonNull
    public final TextView unLock;

    @NonNull
    public final ImageView unLockBg;

    @NonNull
    public final ConstraintLayout videoLayout;

    @NonNull
    public final WechatMoneyView wechatMoneyView;

    @NonNull
    public final RoundConstraintLayout workLayout;

    /**
     * Reachable only through bind, which has already checked that every argument was found in the
     * tree. The constructor itself checks nothing and stores each reference once in a final field.
     */
    private CommonSdkAudioActivityPayoutOutsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull RedPacketFlyView flyView, @NonNull ImageView guideIv, @NonNull RoundConstraintLayout layout, @NonNull CommonSdkStepIncludeSelectMoenyBinding money150, @NonNull CommonSdkStepIncludeSelectMoenyBinding money360, @NonNull TextView otherReward, @NonNull RoundTextView payoutsButton, @NonNull RoundConstraintLayout payoutsLayout, @NonNull LinearLayout payoutsMoneyLayout, @NonNull TextView payoutsRuler, @NonNull TextView payoutsTitle, @NonNull ImageView playIv, @NonNull HorizontalProgressView progress, @NonNull TextView progressTv, @NonNull CommonSdkStepIncludeSelectMoenyBinding randomMoney, @NonNull TextView record, @NonNull ImageView redPackIv, @NonNull ImageView redPacket, @NonNull RoundConstraintLayout selectMoneyLayout, @NonNull TextView title, @NonNull RoundTextView toFinish, @NonNull TextView topTitle, @NonNull TextView totalMoney, @NonNull TextView unLock, @NonNull ImageView unLockBg, @NonNull ConstraintLayout videoLayout, @NonNull WechatMoneyView wechatMoneyView, @NonNull RoundConstraintLayout workLayout) {
        this.rootView = rootView;
        this.back = back;
        this.flyView = flyView;
        this.guideIv = guideIv;
        this.layout = layout;
        this.money150 = money150;
        this.money360 = money360;
        this.otherReward = otherReward;
        this.payoutsButton = payoutsButton;
        this.payoutsLayout = payoutsLayout;
        this.payoutsMoneyLayout = payoutsMoneyLayout;
        this.payoutsRuler = payoutsRuler;
        this.payoutsTitle = payoutsTitle;
        this.playIv = playIv;
        this.progress = progress;
        this.progressTv = progressTv;
        this.randomMoney = randomMoney;
        this.record = record;
        this.redPackIv = redPackIv;
        this.redPacket = redPacket;
        this.selectMoneyLayout = selectMoneyLayout;
        this.title = title;
        this.toFinish = toFinish;
        this.topTitle = topTitle;
        this.totalMoney = totalMoney;
        this.unLock = unLock;
        this.unLockBg = unLockBg;
        this.videoLayout = videoLayout;
        this.wechatMoneyView = wechatMoneyView;
        this.workLayout = workLayout;
    }

    /**
     * Resolves every required child of view in a fixed order and returns a filled binding, or
     * throws if any one is absent. Each lookup sits inside the previous null check, so control
     * reaches the constructor only when all lookups succeeded. A partly matching tree never yields
     * an object with null fields.
     */
    @NonNull
    public static CommonSdkAudioActivityPayoutOutsBinding bind(@NonNull View view) {
        // i always holds the id of the lookup being tried. When a check fails, control drops out
        // of the nesting with i still set to that id, and the error code after the nesting reports
        // it. For example, if back and flyView are found but guide_iv is missing, i is left at
        // R.id.guide_iv and the exception names that resource.
        int i = R.id.back;
        ImageView back = (ImageView) view.findViewById(i);
        if (back != null) {
            i = R.id.flyView;
            RedPacketFlyView flyView = (RedPacketFlyView) view.findViewById(i);
            if (flyView != null) {
                i = R.id.guide_iv;
                ImageView guideIv = (ImageView) view.findViewById(i);
                if (guideIv != null) {
                    i = R.id.layout;
                    RoundConstraintLayout layout = (RoundConstraintLayout) view.findViewById(i);
                    if (layout != null) {
                        i = R.id.money150;
                        // For an included layout, the plain View is found first and checked for
                        // null. Only then is it handed to the nested binding's bind, which
                        // resolves the sub-layout's own children. That nested call may throw by
                        // itself if one of those children is missing, before this method moves on
                        // to the next id.
                        View money150View = view.findViewById(i);
                        if (money150View != null) {
                            CommonSdkStepIncludeSelectMoenyBinding money150 = CommonSdkStepIncludeSelectMoenyBinding.bind(money150View);
                            i = R.id.money360;
                            View money360View = view.findViewById(i);
                            if (money360View != null) {
                                CommonSdkStepIncludeSelectMoenyBinding money360 = CommonSdkStepIncludeSelectMoenyBinding.bind(money360View);
                                i = R.id.other_reward;
                                TextView otherReward = (TextView) view.findViewById(i);
                                if (otherReward != null) {
                                    i = R.id.payouts_button;
                                    RoundTextView payoutsButton = (RoundTextView) view.findViewById(i);
                                    if (payoutsButton != null) {
                                        i = R.id.payouts_layout;
                                        RoundConstraintLayout payoutsLayout = (RoundConstraintLayout) view.findViewById(i);
                                        if (payoutsLayout != null) {
                                            i = R.id.payouts_money_layout;
                                            LinearLayout payoutsMoneyLayout = (LinearLayout) view.findViewById(i);
                                            if (payoutsMoneyLayout != null) {
                                                i = R.id.payouts_ruler;
                                                TextView payoutsRuler = (TextView) view.findViewById(i);
                                                if (payoutsRuler != null) {
                                                    i = R.id.payouts_title;
                                                    TextView payoutsTitle = (TextView) view.findViewById(i);
                                                    if (payoutsTitle != null) {
                                                        i = R.id.play_iv;
                                                        ImageView playIv = (ImageView) view.findViewById(i);
                                                        if (playIv != null) {
                                                            i = R.id.progress;
                                                            HorizontalProgressView progress = (HorizontalProgressView) view.findViewById(i);
                                                            if (progress != null) {
                                                                i = R.id.progress_tv;
                                                                TextView progressTv = (TextView) view.findViewById(i);
                                                                if (progressTv != null) {
                                                                    i = R.id.random_money;
                                                                    // Same two-step pattern as money150 and money360:
                                                                    // the null check on the found view guards the nested
                                                                    // bind. A failure inside the nested bind reports the
                                                                    // sub-layout's missing child, not R.id.random_money.
                                                                    View randomMoneyView = view.findViewById(i);
                                                                    if (randomMoneyView != null) {
                                                                        CommonSdkStepIncludeSelectMoenyBinding randomMoney = CommonSdkStepIncludeSelectMoenyBinding.bind(randomMoneyView);
                                                                        i = R.id.record;
                                                                        TextView record = (TextView) view.findViewById(i);
                                                                        if (record != null) {
                                                                            i = R.id.red_pack_iv;
                                                                            ImageView redPackIv = (ImageView) view.findViewById(i);
                                                                            if (redPackIv != null) {
                                                                                i = R.id.red_packet;
                                                                                ImageView redPacket = (ImageView) view.findViewById(i);
                                                                                if (redPacket != null) {
                                                                                    i = R.id.select_money_layout;
                                                                                    RoundConstraintLayout selectMoneyLayout = (RoundConstraintLayout) view.findViewById(i);
                                                                                    if (selectMoneyLayout != null) {
                                                                                        i = R.id.title;
                                                                                        TextView title = (TextView) view.findViewById(i);
                                                                                        if (title != null) {
                                                                                            i = R.id.to_finish;
                                                                                            RoundTextView toFinish = (RoundTextView) view.findViewById(i);
                                                                                            if (toFinish != null) {
                                                                                                i = R.id.top_title;
                                                                                                TextView topTitle = (TextView) view.findViewById(i);
                                                                                                if (topTitle != null) {
                                                                                                    i = R.id.total_money;
                                                                                                    TextView totalMoney = (TextView) view.findViewById(i);
                                                                                                    if (totalMoney != null) {
                                                                                                        i = R.id.unLock;
                                                                                                        TextView unLock = (TextView) view.findViewById(i);
                                                                                                        if (unLock != null) {
                                                                                                            i = R.id.unLock_bg;
                                                                                                            ImageView unLockBg = (ImageView) view.findViewById(i);
                                                                                                            if (unLockBg != null) {
                                                                                                                i = R.id.video_layout;
                                                                                                                ConstraintLayout videoLayout = (ConstraintLayout) view.findViewById(i);
                                                                                                                if (videoLayout != null) {
                                                                                                                    i = R.id.wechat_money_view;
                                                                                                                    WechatMoneyView wechatMoneyView = (WechatMoneyView) view.findViewById(i);
                                                                                                                    if (wechatMoneyView != null) {
                                                                                                                        i = R.id.work_layout;
                                                                                                                        RoundConstraintLayout workLayout = (RoundConstraintLayout) view.findViewById(i);
                                                                                                                        if (workLayout != null) {
                                                                                                                            // Reached only when every lookup above returned
                                                                                                                            // non-null. The root is cast to ConstraintLayout
                                                                                                                            // here, so a root of another class fails at this
                                                                                                                            // point with a ClassCastException even though all
                                                                                                                            // children were found.
                                                                                                                            return new CommonSdkAudioActivityPayoutOutsBinding((ConstraintLayout) view, back, flyView, guideIv, layout, money150, money360, otherReward, payoutsButton, payoutsLayout, payoutsMoneyLayout, payoutsRuler, payoutsTitle, playIv, progress, progressTv, randomMoney, record, redPackIv, redPacket, selectMoneyLayout, title, toFinish, topTitle, totalMoney, unLock, unLockBg, videoLayout, wechatMoneyView, workLayout);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after some lookup failed. getResourceName turns the failing id into its full
        // resource name, so the message identifies the missing view by name rather than by a raw
        // integer.
        String resourceName = view.getResources().getResourceName(i);
        // The message is the decoder's result with the resource name appended. The
        // NullPointerException makes a layout that lacks a required child fail at bind time,
        // instead of leaving a field that would fail later at its first use.
        throw new NullPointerException(StringDecoder.decode("").concat(resourceName));
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container and is not in any hierarchy. The caller must add getRoot() to one itself.
     */
    @NonNull
    public static CommonSdkAudioActivityPayoutOutsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the payout layout and binds it. When a parent is given, the inflater uses it only
     * to generate layout params for the root; attaching happens separately below. If
     * attachToParent is true, viewGroup must be non-null, because addView is then called on it
     * directly.
     */
    @NonNull
    public static CommonSdkAudioActivityPayoutOutsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false is passed to the inflater even when the caller asked for attachment. With attach
        // set to true, LayoutInflater.inflate returns the parent rather than the inflated root,
        // and bind needs the root itself to find the children and to cast to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.common_sdk_audio_activity_payout_outs, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attachment. So if a required child is missing, the root has already
        // been added to viewGroup when the exception is thrown.
        return bind(inflate);
    }

    /**
     * Returns the same view that was given to bind, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
