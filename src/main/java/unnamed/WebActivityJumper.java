/*
 * Parses a JSON string and, when it names the expected action and carries a nested payload object,
 * copies many payload fields into an Intent and starts the imported web activity with it. The
 * result is true only after startActivity is called; any parse or launch exception is caught,
 * printed and turned into false. On the launch path every key is put, with missing strings
 * arriving as empty text and missing booleans as the default chosen for that key. Elapsed time is
 * printed only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

/**
 * The boolean result reports whether this handler launched the activity for the given JSON.
 */
public class WebActivityJumper extends ActionHandler {

    @Override
    public boolean handleIntent(Context context, String jsonStr) {
        long start = System.currentTimeMillis();
        try {
            // A null or malformed jsonStr makes the constructor throw, and the catch below turns
            // that into a false result.
            JSONObject jsonObject = new JSONObject(jsonStr);
            String action = jsonObject.optString(StringDecoder.decode(""));
            JSONObject optJSONObject = jsonObject.optJSONObject(StringDecoder.decode(""));
            // All three conditions must hold: a non-empty action, equal to the expected decoded
            // name, and a present payload object; otherwise nothing is launched and the method
            // falls through to false.
            if (!TextUtils.isEmpty(action) && action
                    .equals(StringDecoder.decode("")) && optJSONObject != null) {
                int optInt = optJSONObject.optInt(StringDecoder.decode(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(""), optInt);
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                // Kept in a local because the same value is put again later, once as a plain extra
                // and once through putStringExtras.
                String optString = optJSONObject.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), optString);
                // Booleans default per key: some extras fall back to true and others to false when
                // the payload lacks the field, so an absent flag does not always mean off.
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
                String firstValue = optJSONObject.optString(StringDecoder.decode(""));
                String secondValue = optJSONObject.optString(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), firstValue);
                intent.putExtra(StringDecoder.decode(""), secondValue);
                intent.putExtra(StringDecoder.decode(""), optString);
                // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and
                // starting an activity from a non-activity context without it throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // optBoolean without a default gives false for a missing or non-boolean field.
                intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode("")));
                // The whole payload object is also passed to NotificationRouter, besides the
                // individual extras set above.
                NotificationRouter.putJsonExtra(intent, optJSONObject);
                NotificationRouter.putStringExtras(intent, StringDecoder.decode(""), optString);
                // setClass makes the Intent explicit, so it goes to the imported web activity
                // class.
                intent.setClass(context, YGSdkWebActivity.class);
                context.startActivity(intent);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1758191877943L) {
                    System.out.println(cost + "");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1758191877943L) {
            System.out.println(cost + "");
        }
        return false;
    }
}
