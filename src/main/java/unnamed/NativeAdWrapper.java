/*
 * Wraps another NativeAdLayout so that its root view sits inside a
 * com.qq.e.ads.nativ.widget.NativeAdContainer. The constructor moves the delegate's root into the
 * new container once. After that, getRootContainer returns the container and every other
 * NativeAdLayout method forwards to the delegate unchanged. Each forwarding method reads the wall
 * clock before and after the delegated call and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class NativeAdWrapper implements NativeAdLayout {

    /**
     * Every method except getRootContainer goes here. The delegate's own getRootContainer still
     * returns the unwrapped root, not the container.
     */
    public final NativeAdLayout delegate;
    /**
     * Created once per wrapper and never replaced. After construction it is the parent of the
     * delegate's root view.
     */
    public final com.qq.e.ads.nativ.widget.NativeAdContainer container;

    public NativeAdWrapper(NativeAdLayout delegate) {
        // The delegate and its root container must both be non-null, because the constructor
        // dereferences both right away.
        this.delegate = delegate;

        // 获取原始根容器
        ViewGroup root = delegate.getRootContainer();

        // 创建新的 NativeAdContainer 包装它

        container = new com.qq.e.ads.nativ.widget.NativeAdContainer(root.getContext());

        // 原容器若有父级，则从父级移除并改为加入新容器
        if (root.getParent() != null) {
            // The root must leave its old parent before it is added to the container, because an
            // Android View that already has a parent cannot be added to another. The container is
            // appended at the end of the parent's children, not at the root's former index, and
            // gets the parent's default layout params.
            ViewGroup originalParent = (ViewGroup) root.getParent();
            originalParent.removeView(root);
            originalParent.addView(container);
        }

        // 将原始容器作为子View添加到GDT容器中
        container.addView(root);
    }

    @Override
    public void setTitleVisible(boolean visible) {        long delegateStart = System.currentTimeMillis();
        delegate.setTitleVisible(visible);
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
    }

    @Override
    public View getAdView() {        long delegateStart = System.currentTimeMillis();
        View result = delegate.getAdView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public TextView getDescriptionView() {        long delegateStart = System.currentTimeMillis();
        TextView result = delegate.getDescriptionView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {        long delegateStart = System.currentTimeMillis();
        TextView result = delegate.getTitleView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {        long delegateStart = System.currentTimeMillis();
        ImageView result = delegate.getIconView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {        long delegateStart = System.currentTimeMillis();
        ViewGroup result = delegate.getBannerContainer();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public Context getContext() {        long delegateStart = System.currentTimeMillis();
        Context result = delegate.getContext();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public void setIconVisible(boolean visible) {        long delegateStart = System.currentTimeMillis();
        delegate.setIconVisible(visible);
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> adWrapper) {        long delegateStart = System.currentTimeMillis();
        // The ad data is bound to the delegate's views, which now sit inside the container.
        delegate.setNativeDate(adWrapper);
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
    }

    /**
     * The cast to T is unchecked. A caller that asks for a ViewGroup type that NativeAdContainer
     * is not an instance of gets a ClassCastException where it uses the result.
     */
    @Override
    public <T extends ViewGroup> T getRootContainer() {        long delegateStart = System.currentTimeMillis();
        // 返回GDT包装容器而不是原始容器
        T result =(T) container;
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getCoverImage() {        long delegateStart = System.currentTimeMillis();
        ImageView result = delegate.getCoverImage();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    /**
     * This returns the delegate's content view, not the wrapping container.
     */
    @NonNull
    @Override
    public View getContentView() {        long delegateStart = System.currentTimeMillis();
        View view = delegate.getContentView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getCallToActionView() {        long delegateStart = System.currentTimeMillis();
        TextView result = delegate.getCallToActionView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public void setTagVisible(boolean visible) {        long delegateStart = System.currentTimeMillis();
        delegate.setTagVisible(visible);
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
    }

    @Override
    public ImageView getTagView() {        long delegateStart = System.currentTimeMillis();
        ImageView result = delegate.getTagView();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutRes() {        long delegateStart = System.currentTimeMillis();
        // This is the delegate's layout resource. The container itself is created in code and has
        // no layout resource.
        int result = delegate.getLayoutRes();
        long delegateElapsed = System.currentTimeMillis() - delegateStart;
        if (delegateElapsed > 1758191885489L) {
            System.out.println(delegateElapsed + "ms)");
        }
        return result;
    }
}
