/*
 * Builds one JSON report from a config entry name, SDK identifiers, the caller's error code, times
 * and task id, and selected fields of the two optional extras objects and their nested objects. It
 * then logs the report when the debug config is on and passes it with a tag to the ErrorReporter3
 * singleton. Every value in the report is read during this call, and the method also measures its
 * own run time.
 */
package unnamed;

import org.json.JSONObject;

public class ReportBuilder {
    /**
     * cost, endTs and taskStartTs are copied into the report unchanged, so the caller sets their
     * units and meaning.
     */
    public static void sendReport(JSONObject loadExtras, JSONObject extras, int errCode, String desc, long cost, long endTs, long taskStartTs, String taskId){
        // Timing starts before any work, so the measured span includes building, logging and
        // reporting.
        long startTime = System.currentTimeMillis();

        // The same tag is used for the debug log and for the report.
        String tag = StringDecoder.decode("");
        JSONObject data = new JSONObject();
        // Every put runs inside this try, in order, so an exception on one field leaves all later
        // fields out of the report.
        try{

            // When no config entry is found, the name field is omitted instead of filled with a
            // default.
            AdConfigEntry configs = AdSourceManager.getConfig(StringDecoder.decode(""));
            if (configs != null) {
                data.put(StringDecoder.decode(""), configs.name);
            }

            data.put(StringDecoder.decode(""), SdkFacade.getCodeVersion());
            data.put(StringDecoder.decode(""), SdkFacade.getDeviceKey());
            data.put(StringDecoder.decode(""), SdkFacade.getAppKey());

            // These caller-supplied values are always added, whether or not either extras object
            // is given.
            data.put(StringDecoder.decode(""), errCode);
            data.put(StringDecoder.decode(""), taskStartTs);
            data.put(StringDecoder.decode(""), endTs);
            data.put(StringDecoder.decode(""), cost);
            data.put(StringDecoder.decode(""), taskId);

            // The opt getters never throw for a missing key. A missing string becomes "", and the
            // numbers become the stated defaults, such as -1 here.
            if(loadExtras !=null){
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));

                data.put(StringDecoder.decode(""), loadExtras.optInt(StringDecoder.decode(""),-1));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), loadExtras.optString(StringDecoder.decode(""),""));

                data.put(StringDecoder.decode(""), loadExtras.optDouble(StringDecoder.decode(""),-1));
            }
            if(extras !=null){
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),-1));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                // The int is stored as a string. A missing value gives "0".
                data.put(StringDecoder.decode(""), ""+extras.optInt(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));

                data.put(StringDecoder.decode(""), extras.optDouble(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optDouble(StringDecoder.decode(""),-1));
                data.put(StringDecoder.decode(""), extras.optDouble(StringDecoder.decode(""),-1));

                data.put(StringDecoder.decode(""), extras.optLong(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optLong(StringDecoder.decode(""),0));

                // Stored as a boolean that is true only when the int is positive, so a missing
                // value gives false.
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0)>0);
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0)>0);

                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));
                data.put(StringDecoder.decode(""), extras.optInt(StringDecoder.decode(""),0));

                data.put(StringDecoder.decode(""), extras.optString(StringDecoder.decode(""),""));

                // Each nested object is optional. When it is absent, its fields are left out of
                // the report entirely rather than defaulted.
                JSONObject matInfo = extras.optJSONObject(StringDecoder.decode(""));
                if(matInfo !=null){
                    data.put(StringDecoder.decode(""), matInfo.optString(StringDecoder.decode(""),""));
                    data.put(StringDecoder.decode(""), matInfo.optString(StringDecoder.decode(""),""));
                    // A nested field, read as "" when absent, is compared with a decoded constant,
                    // and the result of the comparison chooses the string that is decoded and
                    // stored.
                    data.put(StringDecoder.decode(""), StringDecoder.decode(StringDecoder.decode("").equals(matInfo.optString(StringDecoder.decode(""), ""))?"":""));
                    data.put(StringDecoder.decode(""), matInfo.optString(StringDecoder.decode(""),""));
                    data.put(StringDecoder.decode(""), matInfo.optInt(StringDecoder.decode(""),0));

                }
                JSONObject videoInfo = extras.optJSONObject(StringDecoder.decode(""));
                if(videoInfo !=null){
                    data.put(StringDecoder.decode(""),videoInfo.optString(StringDecoder.decode(""),""));
                    data.put(StringDecoder.decode(""),videoInfo.optString(StringDecoder.decode(""),""));
                }

                JSONObject addInfo = extras.optJSONObject(StringDecoder.decode(""));
                if(addInfo !=null){
                    data.put(StringDecoder.decode(""),addInfo.optString(StringDecoder.decode(""),""));
                    data.put(StringDecoder.decode(""),addInfo.optString(StringDecoder.decode(""),""));
                }


            }
        }catch (Exception e){
            // the report is sent with the fields collected so far
        }

        // The full report text is logged only in debug config, after all fields are collected.
        if(SdkFacade.isDebugConfig()){
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("")+tag+" "+data.toString());
        }

        // The report is sent even when both extras objects are null or filling stopped early.
        ErrorReporter3.getInstance().report(tag, data);

        long endTime = System.currentTimeMillis();
        long COST_THRESHOLD_MS = 1758191877737L;
        // The elapsed time for the whole method is printed to standard output only when it exceeds
        // the threshold.
        if (endTime-startTime > COST_THRESHOLD_MS) {
            System.out.println(endTime-startTime+"");
        }
    }
}
