/*
 * Supplies the layout and view lookups that BaseInteractionView uses for one interaction-ad
 * template. Most getters find a child of the container by id. The logo and extra-text getters
 * return null, and getTemplateType always returns 1. adjustStatusBarHeight runs the base step
 * first and then sizes the status-bar placeholder to the device's status bar height. Every
 * overriding method times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionViewHolder extends BaseInteractionView {

    public NativeInteractionViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();

        // Resource id of this template's layout; if the layout loses an id looked up below, that
        // getter returns null and adjustStatusBarHeight throws.
        int tmp = R.layout.yg_sdk_interction_style_13;

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public void adjustStatusBarHeight() {
        long startTime = System.currentTimeMillis();

        // The base behaviour runs before this template's own status-bar sizing.
        super.adjustStatusBarHeight();
        View statusBar = container.findViewById(R.id.tv_status_bar);
        // Requires the container to hold a tv_status_bar view; if it is missing, statusBar is null
        // and this call throws NullPointerException.
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // The params object is changed in place, setting the placeholder's height to the status
        // bar height read from this view's own resources.
        params.height = StatusBarUtils.getStatusBarHeight(NativeInteractionViewHolder.this.getContext().getResources());

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Banner content goes into this child container; findViewById gives null if the layout
        // lacks it.
        ViewGroup tmp = container.findViewById(R.id.advanced_view_container);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        // The @NonNull contract holds only while the layout contains this click button, because
        // findViewById returns null for a missing id.
        View tmp = container.findViewById(R.id.naive_interction_ad_click_btn);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView tmp = container.findViewById(R.id.iv_ad_icon);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public TextView getExtraTextView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }
        // This template has no extra text view, so callers get null and must check for it.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView tmp = container.findViewById(R.id.naive_interction_title_tv);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();

        TextView tmp = container.findViewById(R.id.naive_interction_subTitle_tv);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public TextView getActionText() {
        long startTime = System.currentTimeMillis();

        TextView tmp = container.findViewById(R.id.tv_action_text);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }

        return tmp;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        // The ad tag here is an ImageView, found in the container in the same way as the title and
        // subtitle views.
        ImageView tmp = container.findViewById(R.id.native_interction_ad_tag);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View tmp = container.findViewById(R.id.naive_interction_ad_close_btn);

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }


        return tmp;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }
        // This template has no logo view, so the getter always returns null.
        return null;
    }

    @Override
    public int getTemplateType() {
        long startTime = System.currentTimeMillis();

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878079L) {
            System.out.println(diff + "ms)");
        }
        // Constant 1, returned on every call regardless of what the container holds.
        return 1;
    }
}
