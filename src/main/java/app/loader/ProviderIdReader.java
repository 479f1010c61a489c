package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.volcengine.mobsecBiz.matrix.pgla;

/**
 * Queries a content provider and reads one column from the first row.
 */
public final class ProviderIdReader {

    private final Context context;

    public ProviderIdReader(Context context) {
        this.context = context;
    }

    /** Returns the column value of the first row, or null if there is none or the query fails. */
    public final String queryProviderId() {
        Uri uri = Uri.parse((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{}));
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String providerId = null;
        try {
            if (cursor != null && cursor.moveToNext()) {
                providerId = cursor.getString(cursor.getColumnIndex((String) pgla.a(0x01000001, 0, 0L, "", new byte[]{})));
            }
        } catch (Throwable ignored) {
            pgla.a(0x01000001, 0, 0L, "", new byte[]{});
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Throwable ignored) { }
            }
        }
        return providerId;
    }
}
