/*
 * Adapts a one-argument androidx Function to a locale setter: the Locale fixed at construction is
 * set on each input database, as the setLocale lambda of Room's AutoClosingRoomOpenHelper does.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

/**
 * Applies the stored locale to the database passed in.
 */
public final class LocaleSettingFunction implements Function {
    public final Locale locale;

    public LocaleSettingFunction(Locale locale) {
        this.locale = locale;
    }

    @Override
    public final Object apply(Object input) {
        // The input is cast without a check, so a non-database argument throws ClassCastException.
        ((SupportSQLiteDatabase) input).setLocale(locale);

        return null;
    }
}
