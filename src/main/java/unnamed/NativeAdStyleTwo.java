package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleTwo extends AbstractNativeAdView {

    public NativeAdStyleTwo(Context context, ViewGroup container) {
        super(context, container);
        throw new IllegalStateException(StringDecoder.decode(""));
    }

    @Override
    public int getLayoutRes() {
        long time = System.currentTimeMillis();
        int res;
        {
            res = R.layout.yg_sdk_native_ad_style_2;
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return res;
    }


    @Override
    public View getAdView() {
        long time = System.currentTimeMillis();
        View view;
        {
            view = container.findViewById(R.id.close_btn);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long time = System.currentTimeMillis();
        TextView view = null;
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView view;
        {
            view = container.findViewById(R.id.sceneadsdk_default_ad_title);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView view = null;
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return view;
    }

    @Override
    public ImageView getCoverImage() {
        long time = System.currentTimeMillis();
        ImageView img = null;
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return img;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        ViewGroup container2;
        {
            container2 = container.findViewById(R.id.advanced_view_container);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return container2;
    }

    @Override
    public TextView getCallToActionView() {
        long time = System.currentTimeMillis();
        TextView view;
        {
            view = container.findViewById(R.id.default_btn);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();
        ImageView view;
        {
            view = container.findViewById(R.id.ad_tag);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return view;
    }

    @Override
    public void setupImageDecorator() {
        long time = System.currentTimeMillis();
        BannerImageRender bannerImageRender;
        {
            bannerImageRender = new BannerImageRender(getBannerContainer());
            setAdListener(bannerImageRender);
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
    }

    @NonNull
    @Override
    public View getContentView() {
        long time = System.currentTimeMillis();
        View contentView;
        {
            contentView = getCallToActionView();
        }
        long next = System.currentTimeMillis();
        long diff = next - time;
        if (diff > 1758191878075L) {
            System.out.println(diff + "");
        }
        return contentView;
    }
}
