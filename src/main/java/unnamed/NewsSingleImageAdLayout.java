/*
 * Supplies the view bindings for a native ad built from layout yg_sdk_native_ad_style_26. Only two
 * views are supplied: the inflated container is the content view, and the news_single_img group is
 * the banner area. Every other slot returns null, namely the ad view, title, description, cover
 * image, call-to-action and tag. setupImageDecorator asks getBannerContainer for that group and
 * installs a BannerImageRender on it as the ad listener. The render is given a corner radius read
 * from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdLayout extends AbstractNativeAdView {
  public NewsSingleImageAdLayout(Context context, ViewGroup container) {
    super(context, container);
  }

  @Override
  public View getAdView() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @Override
  public TextView getDescriptionView() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @Override
  public TextView getTitleView() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878095L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @Override
  public void setupImageDecorator() {
    long s1 = System.currentTimeMillis();
    // The corner radius is taken from the container's resources as a pixel size. It is looked up
    // on every call, just like the banner group from getBannerContainer.
    setAdListener(new BannerImageRender(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
  }

  @Override
  public ViewGroup getBannerContainer() {
    long s1 = System.currentTimeMillis();
    // The lookup runs again on each call and is not cached. It yields null if the inflated layout
    // has no view with this id.
    ViewGroup viewGroup = container.findViewById(R.id.news_single_img);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return viewGroup;
  }

  @Override
  public ImageView getCoverImage() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @NonNull
  @Override
  public View getContentView() {
    long s1 = System.currentTimeMillis();
    // Returns the container field itself rather than a child view, so the @NonNull promise holds
    // only while container is non-null.
    ViewGroup view = container;
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return view;
  }

  @Override
  public TextView getCallToActionView() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @Override
  public ImageView getTagView() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @Override
  public int getLayoutRes() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878096L){
      System.out.println((s2 - s1)+"ms)");
    }
    return R.layout.yg_sdk_native_ad_style_26;
  }
}
