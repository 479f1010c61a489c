/*
 * Supplies the view bindings for an interaction-style ad built from layout
 * yg_sdk_interction_style_2. Each getter does a fresh findViewById on the inherited container;
 * nothing is cached, and a getter returns null when the id is missing from the inflated layout.
 * The bound views are the close button, title, description, small icon, banner area, ad tag and
 * countdown text. One view, R.id.btn, serves both as the action button and as its text. getAdLogo
 * always returns null, so this layout supplies no logo view. getViewType reports the fixed value
 * 1, which the base class may use to tell this layout apart from others.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdLayout extends BaseInteractionView {
  public NativeInteractionAdLayout(Context mContext, ViewGroup container) {
    super(mContext, container);
  }

  @Override
  public View getCloseButton() {
    long s1 = System.currentTimeMillis();
    // The close button is returned as a plain View, so its layout may use a non-TextView widget
    // for it.
    View view = container.findViewById(R.id.naive_interction_ad_close_btn);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return view;
  }

  @Override
  public TextView getDescription() {
    long s1 = System.currentTimeMillis();
    TextView textView = container.findViewById(R.id.des);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return textView;
  }

  @Override
  public TextView getTitle() {
    long s1 = System.currentTimeMillis();
    TextView textView = container.findViewById(R.id.title);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return textView;
  }

  @Override
  public ImageView getLittleIcon() {
    long s1 = System.currentTimeMillis();
    ImageView imageView = container.findViewById(R.id.little_icon);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return imageView;
  }

  @Override
  public int getViewType() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return 1;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long s1 = System.currentTimeMillis();
    // The banner area is the inner container, not the outer container field, so banner content is
    // placed inside the layout's own frame.
    ViewGroup viewGroup = container.findViewById(R.id.banner_container_inner);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return viewGroup;
  }

  @Override
  public ImageView getAdLogo() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return null;
  }

  @NonNull
  @Override
  public View getActionButton() {
    long s1 = System.currentTimeMillis();
    // The result is declared @NonNull, but that holds only if the inflated layout contains
    // R.id.btn.
    View view = container.findViewById(R.id.btn);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return view;
  }

  @Override
  public TextView getActionText() {
    long s1 = System.currentTimeMillis();
    // This looks up the same id as getActionButton. The btn view must therefore be a TextView, or
    // this assignment throws ClassCastException.
    TextView textView = container.findViewById(R.id.btn);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return textView;
  }

  @Override
  public ImageView getAdTag() {
    long s1 = System.currentTimeMillis();
    ImageView ad = container.findViewById(R.id.native_interction_ad_tag);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return ad;
  }

  @Override
  public TextView getCountdownText() {
    long s1 = System.currentTimeMillis();
    // Returns the countdown label if the layout contains it. Nothing in this class writes text to
    // it.
    TextView view = container.findViewById(R.id.native_interction_countdown_text);
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return view;
  }

  @Override
  public int getLayoutRes() {
    long s1 = System.currentTimeMillis();
    long s2 = System.currentTimeMillis();
    if((s2 - s1) > 1758191878080L){
      System.out.println((s2 - s1)+"ms)");
    }
    return R.layout.yg_sdk_interction_style_2;
  }
}
