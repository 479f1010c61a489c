/*
 * Supplies a dialog item whose content and button text come from a TextProvider picked by an
 * integer id, and whose click runs the registered exit handler. The constructor gets the provider
 * from TextProviderFactory. Both text getters then read from it against the application context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.talratra.guang.antiaddictionsdk.R;

/**
 * 按钮提示x
 *
 */
public
class ConfirmButtonItem extends AntiAddictionContentDialog {

    private static final String EMPTY_TEXT = StringDecoder.decode("");
    private static final int DEFAULT_TEXT_RES = 0;
    private static final int DEFAULT_TEXT_ID = 0;
    /**
     * Set once in the constructor. The factory never returns null, so the getters need no null
     * check.
     */
    private TextProvider textProvider;

    public ConfirmButtonItem(int id) {
        textProvider = TextProviderFactory.create(id);
        // The exit handler is looked up at click time rather than at construction, so a handler
        // registered later still runs. A missing handler is skipped and the click is still
        // tracked.
        setClickListener((View v) -> {
            final AddictionEventListener exitHandler = AuthManagerImpl.getInstance().getExitHandler();
            if (null != exitHandler) {
                exitHandler.onExit();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static AntiAddictionContentDialog create(int textId) {

        final ConfirmButtonItem buttonItem = new ConfirmButtonItem(textId);
        return buttonItem;
    }

    @Override
    public String getContentText() {

        return textProvider.getText(SdkFacade.getApplication());
    }

    @Override
    public String getButtonText() {
        String buttonStr = SdkFacade.getApplication()
                .getResources().getString(R.string.module_anti_addiction_common_btn_confirm);
        // DefaultText and HiddenText return 0 and so keep the confirm label. ConfirmAndExitText
        // returns its own resource, so id 2, for example, yields the confirm-and-exit label.
        if (textProvider.getTextResId() != DEFAULT_TEXT_RES) {
            buttonStr = SdkFacade.getApplication()
                .getResources().getString(textProvider.getTextResId());
        }
        return buttonStr;
    }

    public static final class TextProviderFactory {

        private TextProviderFactory() {
        }

        public static TextProvider create(int confirmText) {
            TextProvider provider = createByType(confirmText);
            return provider;
        }

        /**
         * Maps 1 to DefaultText and 0 to HiddenText. Every other value, negatives included, maps
         * to ConfirmAndExitText.
         */
        private static TextProvider createByType(int confirmText) {

            if (confirmText == 1) {
                return new DefaultText();

            } else if (confirmText == 0) {
                return new HiddenText();
            } else {
                return new ConfirmAndExitText();
            }
        }


    }

    public interface TextProvider {

        String getText(Context context);

        /**
         * Zero means no override, and getButtonText then falls back to the plain confirm string.
         */
        @StringRes
        int getTextResId();
    }

    public static final class DefaultText implements TextProvider {

        private DefaultText() {
        }

        @Override
        public String getText(Context context) {
            return StringDecoder.decode("");
        }

        @Override
        public int getTextResId() {
            return DEFAULT_TEXT_ID;
        }
    }

    public static final class HiddenText implements TextProvider {

        private HiddenText() {
        }

        @Override
        public String getText(Context context) {
            return StringDecoder.decode("");
        }

        @Override
        public int getTextResId() {
            return DEFAULT_TEXT_ID;
        }
    }

    public static final class ConfirmAndExitText implements TextProvider {

        private ConfirmAndExitText() {
        }

        @Override
        public String getText(Context context) {
            return StringDecoder.decode("");
        }

        @Override
        public int getTextResId() {
            return R.string.module_anti_addiction_common_btn_confirm_and_exit;
        }
    }

}
