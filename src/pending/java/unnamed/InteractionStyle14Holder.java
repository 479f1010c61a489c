/*
 * Binds interaction ad layout style 14 to the slots that BaseInteractionView requests. Each view
 * getter either finds its view by ID inside container or returns null when this layout has no such
 * slot. The click target and the default button are the same view. setupBanner builds a rounded
 * banner renderer over the container that getBannerContainer returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle14Holder extends BaseInteractionView {

    /**
     * The container is stored by the base class, and every lookup below searches inside it.
     */
    public InteractionStyle14Holder(Context context, ViewGroup container) {super(context, container);}

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the layout lacks news_single_img, and setupBanner would
        // then pass null to the renderer.
        ViewGroup result = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getDefaultButton, so clicks and the default button always resolve to the
        // same default_btn view.
        View result = getDefaultButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();
        // This is looked up again on every call rather than cached, as are the other views.
        TextView result = container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag badge is found by the same ad_tag ID that the native style 25 layout uses.
        ImageView result = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getLabelView() {
        long startTime = System.currentTimeMillis();
        // This layout offers no label, subtitle or standalone image slot, so those three getters
        // return null.
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getAdIconView() {
        long startTime = System.currentTimeMillis();
        // The icon comes from iv_ad_icon, separate from the banner image area.
        ImageView result = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension resource to whole pixels, rounding a
        // non-zero fractional size up to at least 1.
        int cr = container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The first two radius arguments get the corner size and the last two are zero, so only
        // some corners are rounded.
        BannerImageRender bannerRender = new BannerImageRender(getBannerContainer(), cr, cr, 0, 0);
        // The style value is set before the renderer is handed to the base class through
        // setBannerRender.
        bannerRender.setImageStyle(1);
        setBannerRender(bannerRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Here news_title is the title, while news_info supplies the description.
        TextView result = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView result = container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close button is found by ID. If close_btn is missing from the layout, this returns
        // null.
        View result = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878080L) System.out.println(elapsed + "ms)");
        return result;
    }
}
