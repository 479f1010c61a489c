/*
 * A node in a ConfigNode2 chain that checks the versions of ad sources, one per CheckAdType
 * constant. attach looks up each type's ad source with findEntry and stores either its version
 * name or the bare key. It then adds one int entry: 100 when every source was found, or -1 with
 * the list of missing keys. checkCatch compares each found version code with the type's minimum
 * and stops at the first one that is too old. throwVersionError raises a VersionAccessError for
 * any caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.talratra.guang.support.debug.check.CheckAdType;
import com.talratra.guang.support.debug.check.VersionAccessError;

import java.util.Arrays;
import java.util.List;

public class AdVersionChecker extends ConfigNode2 {

    /**
     * Built once per instance from every CheckAdType in declaration order. That order sets the
     * order of the missing-key list and which outdated type checkCatch reports.
     */
    private final List<CheckAdType> adTypes = Arrays.asList(CheckAdType.values());

    /**
     * Hands the next node in the chain to ConfigNode2.
     */
    public AdVersionChecker(ConfigNode2 next) {
        super(next);
    }

    /**
     * This method never returns normally; it always ends by throwing the VersionAccessError built
     * from the message.
     */
    public static void throwVersionError(String message) {
        long startTime = System.currentTimeMillis ();
        VersionAccessError error = new VersionAccessError(message);
        long endTime = System.currentTimeMillis ();
        if (endTime - startTime > 1758191896231L){
            System.out.println((endTime - startTime)+"");
        }
        throw error;
    }

    @Override
    public void attach (Context context) {
        long startTime = System.currentTimeMillis ();
        StringBuilder miss = new StringBuilder();
        // miss collects a prefix, the key and a trailing comma for each type whose ad source has
        // no entry.
        for (CheckAdType type: adTypes){
            String adSourceName = type.getAdSourceName();
            AdSourceInfo.VersionInfo info = findEntry(adSourceName);
            String key = type.getName() + StringDecoder.decode("");
            // A type with no entry is passed to addEntry under its key and added to miss;
            // otherwise its version name is stored with addStringEntry.
            if (info == null){
                addEntry(key);
                miss.append(StringDecoder.decode(""))
                        .append(key)
                        .append(',');
            }else {
                addStringEntry(key, info.getName());
            }
        }
        // An empty miss means findEntry found every type, so the success value 100 is stored.
        if (TextUtils.isEmpty(miss)){
            addIntEntry(StringDecoder.decode(""), 100, StringDecoder.decode(""));
        }else {
            // miss is non-empty here and ends with a comma, so dropping the last character is
            // safe. For example, one missing key K turns prefix+"K," into prefix+"K".
            addIntEntry(StringDecoder.decode(""), -1, miss.substring(0, miss.length() - 1));
        }
        long endTime = System.currentTimeMillis ();
        if (endTime - startTime > 1758191896231L){
            System.out.println((endTime - startTime)+"");
        }
    }

    /**
     * getKey always returns null.
     */
    @Override
    public String getKey () {
        long startTime = System.currentTimeMillis ();
        String name = null;
        long endTime = System.currentTimeMillis ();
        if (endTime - startTime > 1758191896231L){
            System.out.println((endTime - startTime)+"");
        }
        return name;
    }

    @Override
    public boolean checkCatch (Context context) {
        long startTime = System.currentTimeMillis ();
        for (CheckAdType type: adTypes){
            String adSourceName = type.getAdSourceName();
            AdSourceInfo.VersionInfo info = findEntry(adSourceName);
            if (info != null){
                // The comparison is strict, so a code equal to the minimum passes. With a minimum
                // of 6, code 5 is reported and code 6 is not. Types with no entry are skipped
                // here.
                if (info.code < type.getMinVersionCode()){
                    String name = type.getName();
                    String text = StringDecoder.decode("") + name + StringDecoder.decode("") + type.getVersion();
                    // Ten identical long toasts are queued, and the system shows them one after
                    // another.
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
                    // The same text goes to FailureTask, which is passed to TaskExecutor2 with
                    // 10000L. The method then returns true without checking the remaining types.
                    TaskExecutor2.execute(new FailureTask(text), 10000L);
                    long endTime = System.currentTimeMillis ();
                    if (endTime - startTime > 1758191896231L){
                        System.out.println((endTime - startTime)+"");
                    }
                    return true;
                }
            }
        }
        long endTime = System.currentTimeMillis ();
        if (endTime - startTime > 1758191896231L){
            System.out.println((endTime - startTime)+"");
        }
        // Reached only when no found source is below its minimum version code.
        return false;
    }
}
