/*
 * Declares the hook that applies a resource theme to a view for a given scene flag.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

public interface AdThemeApplier {
    void applyTheme(View view, int sceneFlag, @NonNull Resources.Theme theme);
}
