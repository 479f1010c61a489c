/*
 * Applies a skin's text color rule to a view, and the view's type decides how the color is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler;

import org.jetbrains.annotations.NotNull;

public class TextColorHandler extends QMUISkinRuleColorStateListHandler {

	@Override
	public void handle(@NotNull View view, @NotNull String resName, ColorStateList textColorStateList) {
		// A null color list leaves the view as it is and raises no warning.
		if (textColorStateList == null) {
			return;
		}
		// A TextView takes the full state list, so pressed or disabled colors still apply. The
		// QMUI face view and the progress bar take only the list's default color.
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			textView.setTextColor(textColorStateList);
		} else if (view instanceof QMUIQQFaceView) {
			QMUIQQFaceView qmuiQqFaceView = (QMUIQQFaceView) view;
			qmuiQqFaceView.setTextColor(textColorStateList.getDefaultColor());
		} else if (view instanceof QMUIProgressBar) {
			QMUIProgressBar qmuiProgressBar = (QMUIProgressBar) view;
			qmuiProgressBar.setTextColor(textColorStateList.getDefaultColor());
		} else {
			// Any other view type is left uncolored, and a warning names the view and resource.
			QMUISkinHelper.warnRuleNotSupport(view, resName);
		}
	}
}
