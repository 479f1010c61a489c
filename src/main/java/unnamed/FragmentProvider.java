/*
 * Single-method contract for any object that can supply an AndroidX Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    public Fragment getFragment();
}
