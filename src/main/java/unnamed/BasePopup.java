/*
 * Wraps a PopupWindow with a transparent background that is shown at a position in an anchor
 * view's window and can dim whatever lies behind it. show hooks the anchor so that detaching it
 * dismisses the popup. When a QMUISkinManager is set, show also registers the popup and a skin
 * listener with that manager. The PopupWindow's dismiss callback undoes all of this, then calls
 * onDismiss2 and the user's listener. The dim amount comes from setDimAmount, or from the skin
 * theme when a dim attribute id is set. Setters return T so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.lang.ref.WeakReference;

/**
 * T is the concrete subclass, so the setters cast this to T and chained calls keep the subclass
 * type.
 */
public abstract class BasePopup<T extends BasePopup> {
    public static final int UNSET_VALUE = -1;
    /**
     * Sentinel for the dim amount: show applies no dimming while dimAmount still equals it.
     */
    public static final float UNSET_DIM_AMOUNT = -1f;

    public final PopupWindow popupWindow;
    private QMUISkinManager skinManager;
    public WindowManager windowManager;
    /**
     * Held weakly so the popup does not keep a dismissed anchor alive. show sets it and the
     * dismiss callback clears it.
     */
    public WeakReference<View> anchorView;
    private PopupWindow.OnDismissListener onDismissListener;
    private float dimAmount = UNSET_DIM_AMOUNT;
    /**
     * Zero means no theme attribute is used, and dimAmount is taken as set.
     */
    private int dimAttrId = 0;
    /**
     * On a skin change it re-reads the dim amount from the new theme and applies it, but only when
     * dimAttrId is non-zero. onSkinChanged is likewise only reached in that case.
     */
    private QMUISkinManager.OnSkinChangeListener skinListener = new QMUISkinManager.OnSkinChangeListener() {
        @Override
        public void onSkinChange(QMUISkinManager manager, int index, int theme) {
            if (getDimAttrId(BasePopup.this) != 0) {
                Resources.Theme themeR = manager.getTheme(theme);
                dimAmount = QMUIResHelper.getAttrFloatValue(themeR, getDimAttrId(BasePopup.this));
                applyDimAmount(dimAmount);
                onSkinChanged(index, theme);
            }
        }
    };
    public Context context;
    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Dismisses the popup when the anchor leaves its window, so the popup never outlives
            // the window it was shown in.
            dismiss();
        }
    };

    public BasePopup(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        popupWindow = new PopupWindow(context);
        // A non-null background changes the PopupWindow's view nesting, and getPopupRootView
        // relies on that to decide how many parents to climb.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cleanup order: drop the anchor listener and reference, unregister from the skin
                // manager, then run the subclass hook before the user listener.
                detachAnchorListener(BasePopup.this);
                anchorView = null;
                if (skinManager != null) {
                    skinManager.unRegister(popupWindow);
                    skinManager.removeSkinChangeListener(getSkinListener(BasePopup.this));
                }
                onDismiss2();
                if (getOnDismissListener(BasePopup.this) != null) {
                    getOnDismissListener(BasePopup.this).onDismiss();
                }
            }
        });
        // Outside touches dismiss the popup unless a caller turns this off.
        setOutsideTouchable(true);
    }

    public static int getDimAttrId(BasePopup popup) {
        return popup.dimAttrId;
    }


    public static QMUISkinManager getSkinManager(BasePopup popup) {
        return popup.skinManager;
    }

    public static PopupWindow.OnDismissListener getOnDismissListener(BasePopup popup) {
        return popup.onDismissListener;
    }

    public static float getDimAmount(BasePopup popup) {
        return popup.dimAmount;
    }

    /**
     * Has an effect only while the popup is showing, because the root view has window layout
     * params only then. Otherwise it does nothing. The subclass hook runs before updateViewLayout,
     * so any changes it makes to the params are applied together with the dim.
     */
    private void applyDimAmount(float dimAmount) {
        View container = getPopupRootView();
        if (container != null) {
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
            p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            p.dimAmount = dimAmount;
            onConfigureLayoutParams(p);
            windowManager.updateViewLayout(container, p);
        }
    }

    /**
     * Does nothing if no anchor was set or the anchor has already been collected.
     */
    private void detachAnchorListener() {
        if (anchorView != null) {
            View oldAnchor = anchorView.get();
            if (oldAnchor != null) {
                oldAnchor.removeOnAttachStateChangeListener(attachListener);
            }
        }
    }


    public static QMUISkinManager.OnSkinChangeListener getSkinListener(BasePopup popup) {
        return popup.skinListener;
    }

    /**
     * Hook for subclasses to adjust window params each time the dim amount is applied.
     */
    public void onConfigureLayoutParams(WindowManager.LayoutParams layoutParams) {

    }

    /**
     * Hook called on every dismissal, before the user's OnDismissListener.
     */
    public void onDismiss2() {
    }

    public static void applyDimAmount(BasePopup popup, float dimAmount) {
        popup.applyDimAmount(dimAmount);
    }

    /**
     * Returns the value it stored, so it can be used inline in an assignment.
     */
    public static float setDimAmount(BasePopup popup, float dimAmount) {
        popup.dimAmount = dimAmount;
        return dimAmount;
    }

    public static void detachAnchorListener(BasePopup popup) {
        popup.detachAnchorListener();
    }

    /**
     * Every dismissal path goes through the PopupWindow's own listener, whether it comes from
     * here, an outside touch or the anchor detaching. Cleanup therefore always runs.
     */
    public final void dismiss() {
        popupWindow.dismiss();
    }

    public T setSkinManager(@Nullable QMUISkinManager skinManager) {
        this.skinManager = skinManager;
        return (T) this;
    }

    public void onSkinChanged(int skinIndex, int theme) {

    }

    public QMUISkinManager getSkinManager() {
        return skinManager;
    }

    /**
     * 获取 PopupView {@link PopupWindow#getContentView()}的root view。
     *
     * @return root view of popUp
     */
    public View getPopupRootView() {
        // With a background set, the content sits inside one extra container. From Android M on
        // there is one more wrapping level. Example: background set on SDK ≥ M gives
        // content.getParent().getParent(). Any exception, such as content with no parent before
        // showing, yields null.
        try {
            return popupWindow.getBackground() == null ?
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View) popupWindow.getContentView().getParent() : popupWindow.getContentView()) :
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? (View) popupWindow.getContentView().getParent().getParent() : (View) popupWindow.getContentView().getParent());
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 设置 popup dismiss 事件的监听器
     */
    public T setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return (T) this;
    }

    /**
     * 设置 popup 界面可以接收事件（始终为 true，参数不起作用）
     */
    public T setTouchable(boolean touchable) {
        popupWindow.setTouchable(true);
        return (T) this;
    }

    /**
     * 设置 popup 在收到不可点击区域的事件时是否要被dismiss掉,默认都是dismiss的
     *
     * @param outsideTouchable 点击无关区域是否要dismiss掉
     */
    public T setOutsideTouchable(boolean outsideTouchable) {
        popupWindow.setOutsideTouchable(outsideTouchable);
        if (outsideTouchable) {
            // The interceptor dismisses the popup on ACTION_OUTSIDE and consumes that event.
            popupWindow.setTouchInterceptor(touchListener);
        } else {
            // 取消原来的事件拦截
            popupWindow.setTouchInterceptor(null);
        }
        return (T) this;
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popupWindow.dismiss();
                return true;
            }

            return false;
        }
    };


    /**
     * 在锚点view所在的窗口中按指定位置显示弹框
     *
     * @param anchor 锚点的view
     * @param x      x坐标
     * @param y      y坐标
     */
    public void show(@NonNull View anchor, int x, int y) {
        // An anchor that is not attached gets no popup and no error.
        if (!ViewCompat.isAttachedToWindow(anchor)) {
            return;
        }
        // Removes the listener from any previous anchor first, so showing the popup again never
        // leaves a stale listener behind.
        detachAnchorListener();
        anchor.addOnAttachStateChangeListener(attachListener);
        anchorView = new WeakReference<>(anchor);

        // With NO_GRAVITY, x and y are offsets from the top-left of the anchor's window.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);

        if (skinManager != null) {
            skinManager.register(popupWindow);
            skinManager.addSkinChangeListener(skinListener);
            // A theme-derived amount overrides any value from setDimAmount. When the skin manager
            // returns no theme, the anchor context's theme is used.
            if (dimAttrId != 0) {
                Resources.Theme themeR = skinManager.getCurrentTheme();
                if (themeR == null) {
                    themeR = anchor.getContext().getTheme();
                }
                dimAmount = QMUIResHelper.getAttrFloatValue(themeR, dimAttrId);
            }
        }
        // Applied after showAtLocation, because the root view and its window params exist only
        // once the popup is shown.
        if (dimAmount != UNSET_DIM_AMOUNT) {
            applyDimAmount(dimAmount);
        }
    }

    /**
     * 设置 popup 是否可以获取焦点
     */
    public T setFocusable(boolean mode) {
        popupWindow.setFocusable(mode);

        return (T) this;
    }


    /**
     * Read only while a skin manager is set, both in show and in skinListener.
     */
    public T setDimAttrId(int dimAttrId) {
        this.dimAttrId = dimAttrId;
        return (T) this;
    }

    /**
     * Takes effect on the next show; a popup that is already showing is not updated.
     */
    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return (T) this;
    }


}
