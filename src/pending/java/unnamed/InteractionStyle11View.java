/*
 * Supplies interaction ad style 1 to BaseInteractionView by returning the views of its layout that
 * should be filled. Every lookup uses the inherited rootView, so that view must already be set
 * when the constructor body runs. The bottom button is looked up once, gets a scale animation that
 * pulses without end, and receives the ad's button text in setNativeDate. Icon, title and image
 * views are returned as null for this style, and each getter runs inside a timing try/finally that
 * does not change its result.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionStyle11View extends BaseInteractionView {
    /**
     * Set once in the constructor; getActionButton looks up the same ID again, so both return the
     * same view.
     */
    private final TextView bottomButton;

    public InteractionStyle11View(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% about the view's centre, with a pivot of 0.5 relative to itself
        // on both axes.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE, each 200 ms pass alternates between growing and shrinking, so
        // one full pulse takes 400 ms and never stops.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button, and start() makes it begin on the next frame
        // the button draws.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getStyle() {
        // The try/finally measures elapsed milliseconds and prints them only above the fixed
        // constant; the returned value is not affected.
        long generatedAt78 = System.currentTimeMillis();
        try {
            return 1;
        } finally {
            final long duration1616 = System.currentTimeMillis() - generatedAt78;
            if (duration1616 > 1758191878078L) {
                System.out.println(duration1616 + "ms)");
            }
        }
    }

    @Override
    public int getLayoutRes() {
        long generatedAt86 = System.currentTimeMillis();
        try {
            // Layout this style supplies; the IDs looked up in the getters below are expected to
            // exist in it.
            return R.layout.yg_sdk_interction_style_11;
        } finally {
            final long duration1617 = System.currentTimeMillis() - generatedAt86;
            if (duration1617 > 1758191878078L) {
                System.out.println(duration1617 + "ms)");
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long generatedAt94 = System.currentTimeMillis();
        try {
            // Looked up on every call rather than stored; findViewById returns null if the layout
            // has no such ID.
            return rootView.findViewById(R.id.advanced_view_container);
        } finally {
            final long duration1618 = System.currentTimeMillis() - generatedAt94;
            if (duration1618 > 1758191878078L) {
                System.out.println(duration1618 + "ms)");
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long generatedAt102 = System.currentTimeMillis();
        try {
            // This style provides no icon view.
            return null;
        } finally {
            final long duration1619 = System.currentTimeMillis() - generatedAt102;
            if (duration1619 > 1758191878078L) {
                System.out.println(duration1619 + "ms)");
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long generatedAt110 = System.currentTimeMillis();
        try {
            // This style provides no title view; only the subtitle view is supplied.
            return null;
        } finally {
            final long duration1620 = System.currentTimeMillis() - generatedAt110;
            if (duration1620 > 1758191878078L) {
                System.out.println(duration1620 + "ms)");
            }
        }
    }

    @Override
    public TextView getSubTitleView() {
        long generatedAt118 = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.sceneadsdk_sub_title);
        } finally {
            final long duration1621 = System.currentTimeMillis() - generatedAt118;
            if (duration1621 > 1758191878078L) {
                System.out.println(duration1621 + "ms)");
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long generatedAt126 = System.currentTimeMillis();
        try {
            // This style provides no image view; the ad content goes into the banner container.
            return null;
        } finally {
            final long duration1622 = System.currentTimeMillis() - generatedAt126;
            if (duration1622 > 1758191878078L) {
                System.out.println(duration1622 + "ms)");
            }
        }
    }

    @Override
    public TextView getActionButton() {
        long generatedAt134 = System.currentTimeMillis();
        try {
            // Same ID as bottomButton, so the action button is the animated button.
            return rootView.findViewById(R.id.bottom_btn);
        } finally {
            final long duration1623 = System.currentTimeMillis() - generatedAt134;
            if (duration1623 > 1758191878078L) {
                System.out.println(duration1623 + "ms)");
            }
        }
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long generatedAt142 = System.currentTimeMillis();
        try {
            // Non-null as long as the layout contains bottom_btn, since the field is set in the
            // constructor.
            return bottomButton;
        } finally {
            final long duration1624 = System.currentTimeMillis() - generatedAt142;
            if (duration1624 > 1758191878078L) {
                System.out.println(duration1624 + "ms)");
            }
        }
    }

    @Override
    public ImageView getAdTagView() {
        long generatedAt150 = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            final long duration1625 = System.currentTimeMillis() - generatedAt150;
            if (duration1625 > 1758191878078L) {
                System.out.println(duration1625 + "ms)");
            }
        }
    }

    @Override
    public View getCloseButton() {
        long generatedAt158 = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            final long duration1627 = System.currentTimeMillis() - generatedAt158;
            if (duration1627 > 1758191878078L) {
                System.out.println(duration1627 + "ms)");
            }
        }
    }

    @Override
    public TextView getCountdownView() {
        long generatedAt168 = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.native_interction_countdown_text);
        } finally {
            final long duration1628 = System.currentTimeMillis() - generatedAt168;
            if (duration1628 > 1758191878078L) {
                System.out.println(duration1628 + "ms)");
            }
        }
    }

    @Override
    public void setNativeDate(BaseAdWrapper<?> ad) {
        long generatedAt177 = System.currentTimeMillis();
        try {
            // The base class is called even when ad is null; only the button text update is
            // skipped for a null ad.
            super.setNativeDate(ad);
            if (ad != null) {
                bottomButton.setText(ad.getButtonText());
            }
        } finally {
            final long duration1629 = System.currentTimeMillis() - generatedAt177;
            if (duration1629 > 1758191878078L) {
                System.out.println(duration1629 + "ms)");
            }
        }
    }
}
