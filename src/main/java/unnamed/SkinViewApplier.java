package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * 皮肤View的皮肤应用接口
 */

public interface SkinViewApplier {

    /**
     * 应用皮肤，设置View的属性
     */
    void applySkin(@NonNull View view, @NonNull QMUISkinManager skinManager, int viewIndex, @NonNull Resources.Theme theme);
}
