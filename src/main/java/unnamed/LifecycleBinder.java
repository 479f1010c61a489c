/*
 * Attaches androidx LifecycleObservers to an Activity and detaches them through the ObserverBinder
 * that bindObserver returns. A FragmentActivity supplies its own Lifecycle; any other Activity
 * gets a headless LifecycleFragment, added under a fixed tag through the platform FragmentManager,
 * whose Lifecycle carries the observers. Callers keep the binder and pass it to unbindObserver
 * with the same listener to detach. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 生命周期绑定器。
 */
public class LifecycleBinder {

    /**
     * 绑定生命周期观察者。
     *
     * @param act 活动。
     * @param listener 生命周期观察者。
     * @return 生命周期绑定器。
     */
    public static ObserverBinder bindObserver(Activity act,
                                              LifecycleObserver listener) {
        long startTime = System.currentTimeMillis();
        ObserverBinder binder;
        // Chosen by runtime type: a FragmentActivity is already a LifecycleOwner, so only plain
        // activities need the helper fragment.
        if (act instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) act;
            binder = new FragmentActivityBinder(fragmentActivity);
        } else {
            binder = new FragmentBinder(act);
        }
        binder.addLifecycleObserver(listener);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1758191877744L) {
            System.out.println(l + "");
        }
        return binder;
    }

    /**
     * 解除生命周期观察者。
     *
     * @param binder 生命周期绑定器。
     * @param listener 生命周期观察者。
     */
    public static void unbindObserver(ObserverBinder binder,
                                      LifecycleObserver listener) {
        long startTime = System.currentTimeMillis();
        // A null binder, for example when binding never happened, makes this a no-op.
        if (binder != null) {
            binder.removeLifecycleObserver(listener);
        }
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1758191877744L) {
            System.out.println(l + "");
        }
    }

    /**
     * 生命周期订阅。
     */
    public static final class FragmentBinder implements ObserverBinder {

        /**
         * Tag used both to look up and to add the helper fragment; add and remove must use the
         * same tag to reach the same fragment.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode("");

        private final Activity activity;

        public FragmentBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addLifecycleObserver(LifecycleObserver listener) {
            long startTime = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            // Reuses a fragment the FragmentManager already holds under the tag instead of adding
            // another.
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where commit would throw IllegalStateException; the transaction
                // itself runs asynchronously.
                transaction.commitAllowingStateLoss();
            }
            // The cast requires that whatever sits under the tag is a LifecycleOwner; anything
            // else throws ClassCastException here.
            Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // The lifecycle is handed over before addObserver, because LifecycleRegistry can
            // deliver catch-up events to the observer during addObserver itself.
            if (listener instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) listener).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(listener);
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1758191877743L) {
                System.out.println(l + "");
            }
        }

        @Override
        public void removeLifecycleObserver(LifecycleObserver listener) {
            long startTime = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // With no fragment under the tag nothing was bound through it, so removal does
            // nothing.
            if (fragment != null) {
                ((LifecycleOwner) fragment).getLifecycle().removeObserver(listener);
            }
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1758191877743L) {
                System.out.println(l + "");
            }
        }

    }

    /**
     * FragmentActivity生命周期订阅。
     */
    public static final class FragmentActivityBinder implements ObserverBinder {

        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addLifecycleObserver(LifecycleObserver listener) {
            long startTime = System.currentTimeMillis();
            // Uses the activity's own Lifecycle with no fragment involved; the observer is brought
            // up to the activity's current state on adding.
            activity.getLifecycle().addObserver(listener);
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1758191877743L) {
                System.out.println(l + "");
            }
        }

        @Override
        public void removeLifecycleObserver(LifecycleObserver listener) {
            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(listener);
            long endTime = System.currentTimeMillis();
            long l = endTime - startTime;
            if (l > 1758191877743L) {
                System.out.println(l + "");
            }
        }

    }

    /**
     * 生命周期监听绑定接口。
     */
    public interface ObserverBinder {

        /**
         * 添加生命周期监听器。
         *
         * @param listener 生命周期监听器。
         */
        void addLifecycleObserver(LifecycleObserver listener);

        /**
         * 移除生命周期监听器。
         *
         * @param listener 生命周期监听器。
         */
        void removeLifecycleObserver(LifecycleObserver listener);

    }

}
