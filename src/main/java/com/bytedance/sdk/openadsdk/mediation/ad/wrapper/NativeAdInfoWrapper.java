/*
 * Exposes a native ad's text, images, rating, interaction data and dislike features by turning
 * each getter or action into a SparseArray request sent through one invoker function. Every
 * request holds an int code under -99999987 and the result type under -99999985, with arguments at
 * keys 0 and up; results are cast to the interface's return types. The constructor makes one extra
 * request up front and caches the answer as a ValueSet, which only getNativeAdAppInfo reads later.
 * Dislike results pass through DislikeDataConverter and are wrapped again in the matching wrapper
 * class.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.wrapper;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.bridge.impl.DislikeDataConverter;
import com.bytedance.sdk.openadsdk.dislike.bridge.impl.DislikeInfoWrapper;
import com.bytedance.sdk.openadsdk.dislike.bridge.impl.TTAdDislikeWrapper;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.impl.callback.ViewBinderWrapper;
import com.bytedance.sdk.openadsdk.tt.bridge.impl.wrapper.DislikeInteractionWrapper;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import unnamed.ValueSetBuilder;

/**
 * Native广告信息接口，调用以SparseArray参数的形式转发给传入的Function
 *
 */
public class NativeAdInfoWrapper implements IMediationNativeAdInfo {

    private final Function<SparseArray<Object>,Object> invoker;
    /**
     * Stays ValueSetBuilder.EMPTY_VALUES unless the constructor's first request returns a
     * SparseArray.
     */
    private ValueSet extras = ValueSetBuilder.EMPTY_VALUES;

    /**
     * A null invoker is replaced before the extras request, so that request and every later one go
     * to a non-null function.
     */
    public NativeAdInfoWrapper(Function<SparseArray<Object>, Object> invoker) {
        if (invoker == null) {
            invoker = ValueSetBuilder.DEFAULT_VALUE_FUNCTION;
        }
        this.invoker = invoker;
        // 初始化先获取额外信息
        SparseArray<Object> f1 = new SparseArray<>();
        // Unlike the other requests, this one uses code -99999986 and asks for a SparseArray
        // result.
        f1.put(-99999987,-99999986);
        f1.put(-99999985,SparseArray.class);
        Object o = invoker.apply(f1);
        // Any other result, including null, leaves extras at the default set.
        if (o instanceof SparseArray<?>) {
            extras = ValueSetBuilder.wrap((SparseArray) o).build();
        }
    }

    @Override
    public String getTitle() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268001);
        f1.put(-99999985, String.class);
        // The result is cast straight to String; a result of another type throws
        // ClassCastException, while null passes through unchanged.
        return (String) invoker.apply(f1);
    }

    @Override
    public String getDescription() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268002);
        f1.put(-99999985, String.class);
        return (String) invoker.apply(f1);
    }

    @Override
    public String getIconUrl() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268003);
        f1.put(-99999985, String.class);
        return (String) invoker.apply(f1);
    }

    @Override
    public String getImageUrl() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268004);
        f1.put(-99999985, String.class);
        return (String) invoker.apply(f1);
    }

    @Override
    public String getActionText() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268005);
        f1.put(-99999985, String.class);
        return (String) invoker.apply(f1);
    }

    @Override
    public double getStarRating() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268006);
        f1.put(-99999985, double.class);
        return (double) invoker.apply(f1);
    }

    @Override
    public List<String> getImageList() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268007);
        f1.put(-99999985, List.class);
        // The cast to List<String> is unchecked, so element types are not verified here; a wrong
        // element type fails only when an element is read.
        return (List<String>) invoker.apply(f1);
    }

    @Override
    public String getSource() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268008);
        f1.put(-99999985, String.class);
        return (String) invoker.apply(f1);
    }

    @Override
    public int getInteractionType() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268010);
        f1.put(-99999985, int.class);
        // The result is unboxed to int, so the invoker must return a non-null Integer; null throws
        // NullPointerException.
        return (int) invoker.apply(f1);
    }

    @Override
    public int getAdImageMode() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268009);
        f1.put(-99999985, int.class);
        return (int) invoker.apply(f1);
    }

    @Override
    public void registerView(Activity activity, ViewGroup nativeView, List<View> clickViews, List<View> creativeViews, List<View> otherViews, IMediationViewBinder viewBinder) {
        // Arguments go in at keys 0 through 5 in parameter order, the view binder first wrapped in
        // a new ViewBinderWrapper, and no result is expected.
        SparseArray<Object> f1 = new SparseArray<>(8);
        f1.put(-99999987,268011);
        f1.put(-99999985,Void.class);
        f1.put(0,activity);
        f1.put(1,nativeView);
        f1.put(2,clickViews);
        f1.put(3,creativeViews);
        f1.put(4,otherViews);
        f1.put(5,new ViewBinderWrapper(viewBinder));
        this.invoker.apply(f1);
    }

    @Override
    public MediationAdDislike getDislikeDialog(Activity context) {
        SparseArray<Object> f1 = new SparseArray<>(3);
        f1.put(-99999987,268102);
        f1.put(-99999985,Object.class);
        f1.put(0,context);
        // The raw result goes through DislikeDataConverter.convert and into a new AdDislikeWrapper
        // on each call; a null from the converter falls back to the default function in that
        // wrapper's constructor.
        return new AdDislikeWrapper(DislikeDataConverter.convert(this.invoker.apply(f1)));
    }

    @Override
    public MediationAdDislike getDislikeDialog(Activity context, Map<String, Object> inject_params) {
        SparseArray<Object> f1 = new SparseArray<>(4);
        f1.put(-99999987,268103);
        f1.put(-99999985,Object.class);
        f1.put(0,context);
        f1.put(1,inject_params);
        return new AdDislikeWrapper(DislikeDataConverter.convert(this.invoker.apply(f1)));
    }

    @Override
    public boolean hasDislike() {
        SparseArray<Object> f1 = new SparseArray<>(2);
        f1.put(-99999987,268012);
        f1.put(-99999985, boolean.class);
        // Unboxed to boolean, so a null result throws NullPointerException.
        return (boolean) invoker.apply(f1);
    }

    @Override
    public TTAdDislike getDislikeDialog2(Activity context) {
        SparseArray<Object> f1 = new SparseArray<>(3);
        f1.put(-99999987,268018);
        f1.put(-99999985,Object.class);
        f1.put(0,context);
        // Builds a TTAdDislike wrapper rather than a MediationAdDislike one, from the converted
        // result in the same way.
        return new TTAdDislikeWrapper(DislikeDataConverter.convert(this.invoker.apply(f1)));
    }

    @Override
    public void setDislikeCallback(Activity context, TTAdDislike.DislikeInteractionCallback callback) {
        SparseArray<Object> f1 = new SparseArray<>(4);
        f1.put(-99999987,268016);
        f1.put(-99999985,Void.class);
        f1.put(0,context);
        f1.put(1, new DislikeInteractionWrapper(callback));
        this.invoker.apply(f1);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        SparseArray<Object> f1 = new SparseArray<>(4);
        f1.put(-99999987,268017);
        f1.put(-99999985,Void.class);
        f1.put(0,dialog);
        // The dialog must not be null: its list view ids are read and converted here, so a null
        // dialog throws NullPointerException before the invoker is called.
        f1.put(1,DislikeDataConverter.convert(dialog.getTTDislikeListViewIds()));
        this.invoker.apply(f1);
    }

    @Override
    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
        SparseArray<Object> f1 = new SparseArray<>(4);
        f1.put(-99999987,268019);
        f1.put(-99999985,Object.class);
        f1.put(0,dialog);
        f1.put(1,DislikeDataConverter.convert(dialog.getTTDislikeListViewIds()));
        // Sends the same arguments as setDislikeDialog but with code 268019, and wraps the
        // converted result in a new TTAdDislikeWrapper.
        return new TTAdDislikeWrapper(DislikeDataConverter.convert(this.invoker.apply(f1)));
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        SparseArray<Object> f1 = new SparseArray<>(1);
        f1.put(-99999987,268020);
        f1.put(-99999985,Object.class);
        return new DislikeInfoWrapper(DislikeDataConverter.convert(this.invoker.apply(f1)));
    }

    @Override
    public MediationNativeAdAppInfo getNativeAdAppInfo() {
        // Makes no invoker call: the value is read from the extras cached by the constructor under
        // key 268101, so it reflects what was returned at construction time.
        return new NativeAppInfoWrapper(DislikeDataConverter.convert(this.extras.objectValue(268101,Object.class)));
    }
}
