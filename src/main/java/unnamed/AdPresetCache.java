/*
 * Loads a preset ad-position strategy from a protobuf file bundled in the app's assets, turns it
 * into an AdPositionConfig and logs how the load went. loadStrategy drives the flow:
 * loadPresetBytes reads the file, parsePresetList maps each protobuf entry to an AdPosition, and
 * reportPresetStatus logs one of three outcomes. In debug configuration a missing asset falls back
 * to a file in the external cache directory. Also in debug configuration, the parsed list is
 * written back as JSON through PresetCacheFile, or that JSON file is deleted when nothing parsed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AdPresetCache {
    private static final boolean DEBUG = false;
    /**
     * 预置策略文件名（拼接在 app key 之后）
     */
    public static final String PRESET_FILE_NAME = StringDecoder.decode("");
    /**
     * Tag passed to every AppLogger call in this class except the developer-help error, which
     * passes null.
     */
    private static final String LOG_FILE_KEY = StringDecoder.decode("");
    /**
     * parseOK takes precedence over findFile. The three cases are: parsed (info log, no help
     * text), file found but unparsable (warning at level 1 plus help text), and no file (warning
     * at level 2 plus help text). loadStrategy calls it with (true,true), (true,false) or
     * (false,false).
     */
    public static void reportPresetStatus(boolean findFile, boolean parseOK) {

        long bgnTm = System.currentTimeMillis();
        String msg = null;
        boolean parsed = false;
        int level = 1;
        String devHelp = null;
        if (parseOK) {
            msg = StringDecoder.decode("");
            parsed = true;
        } else if (findFile) {

            msg = StringDecoder.decode("");
            devHelp = StringDecoder.decode("");
        } else {

            msg = StringDecoder.decode("");
            devHelp = StringDecoder.decode("");
            level = 2;
        }
        // The shared prefix is added after the branch, so all three messages carry it.
        msg = StringDecoder.decode("") + msg;
        if (parsed) {

            AppLogger.info(LOG_FILE_KEY,msg);
        } else {

            AppLogger.warnAtLevel(LOG_FILE_KEY,msg, level);
        }
        // Help text is set only in the two failure cases and is printed only in debug
        // configuration, as an untagged error.
        if (SdkFacade.isDebugConfig() && !TextUtils.isEmpty(devHelp)) {

            AppLogger.error(null,devHelp);
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
    }

    private static void logPresetItem(AdPositionConfig.AdPosition item) {

        long bgnTm = System.currentTimeMillis();
        AppLogger.debug(LOG_FILE_KEY,StringDecoder.decode("") + item);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Returns the whole file as bytes, or null when nothing could be opened. The IOException from
     * the asset manager is swallowed so the debug fallback can still run; outside debug
     * configuration a missing asset just yields null.
     */
    private byte[] loadPresetBytes(String fileName) {

        long bgnTm = System.currentTimeMillis();
        InputStream inputStream = null;

        try {

            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException ignored) {

        }

        if (SdkFacade.isDebugConfig() && inputStream == null) {

            try {

                // The fallback path joins the external cache directory, a decoded infix and
                // fileName, and it is logged at level 2 before opening. If that file is absent
                // too, the exception is printed and null is returned.
                String absolutePath = SdkFacade.getApplication().getExternalCacheDir() + StringDecoder.decode("") + fileName;
                AppLogger.infoAtLevel(LOG_FILE_KEY,StringDecoder.decode("") + absolutePath,2);

                inputStream = new FileInputStream(absolutePath);
            } catch (FileNotFoundException e) {

                e.printStackTrace();
            }
        }

        byte[] bytes = null;
        if (inputStream != null) {

            // An empty asset gives a zero-length array, which loadStrategy treats the same as a
            // missing file.
            bytes = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
        return bytes;
    }

    /**
     * A non-empty list is saved as JSON and the outcome is logged. A null or empty list deletes
     * the cache file instead, so a failed load leaves no JSON from an earlier successful one.
     */
    @WorkerThread
    private void savePresetList(List<AdPositionConfig.AdPosition> list) {

        long bgnTm = System.currentTimeMillis();
        if (list != null && list.size() > 0) {

            PresetCacheFile.save(
                    list,
                    (ResultCallback2<File>) path -> {

                        long bgnTm2 = System.currentTimeMillis();
                        // writeList hands over the target file even if the write did not create
                        // it, so existence is checked here.
                        if (!path.exists()) {

                            AppLogger.debug(LOG_FILE_KEY,StringDecoder.decode(""));
                        } else {

                            AppLogger.debug(LOG_FILE_KEY,StringDecoder.decode("") + path.getAbsoluteFile());
                        }

                        long duration = System.currentTimeMillis() - bgnTm2;
                        if (duration > 1758191877542L) {
                            System.out.println(duration+"");
                        }
                    });
        } else {

            PresetCacheFile.clear();
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
    }

    private void persistPresets(AdPositionConfig positionConfig) {

        long bgnTm = System.currentTimeMillis();
        savePresetList(positionConfig.positions);

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Entries are mapped in order, so a message with three entries gives a three-element list.
     * Null is returned both when decoding throws and when the message has no entries, which
     * loadStrategy reads as a failed parse.
     */
    private List<AdPositionConfig.AdPosition> parsePresetList(byte[] bytes) {

        long bgnTm = System.currentTimeMillis();
        List<AdPositionConfig.AdPosition> out = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData data = null;
        try {

            data = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {

            e.printStackTrace();
        }

        if (data == null || data.getDataCount() == 0) {

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877542L) {
                System.out.println(duration+"");
            }
            return null;
        }

        for (int i = 0; i < data.getDataCount(); i++) {

            AdPositionConfig.AdPosition item = new AdPositionConfig.AdPosition();
            AdPresetStrategyProto.PersetStrategy itemData = data.getData(i);

            // An entry whose mapped config is null is still added; only the type-name assignment
            // below is skipped for it.
            item.positionConfig = AdConfigMapper.toPositionConfigBean(itemData.getAdConfig());
            item.urls = itemData.getAdPositionIdListList();
            item.positionType = itemData.getAdPositionType();
            if (item.positionConfig != null) {

                item.positionConfig.setAdPositionTypeName(itemData.getAdPositionTypeName());
            }

            out.add(item);
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
        return out;
    }

    /**
     * Never returns null. preload records whether a non-empty file was read, and enabled records
     * whether it parsed into at least one entry. For example, a present but corrupt file gives
     * preload true, enabled false and positions null.
     */
    @NonNull
    public AdPositionConfig loadStrategy(Context mContext) {

        long bgnTm = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = new AdPositionConfig();

        byte[] bytes = loadPresetBytes(SdkFacade.getAppKey() + PRESET_FILE_NAME);

        boolean findFile = bytes != null && bytes.length > 0;
        List<AdPositionConfig.AdPosition> positions = findFile ? parsePresetList(bytes) : null;

        adPositionConfig.positions = positions;
        adPositionConfig.preload = findFile;
        adPositionConfig.enabled = positions != null;

        if (positions == null) {

            if (!findFile) {

                reportPresetStatus(false, false);
            } else {

                reportPresetStatus(true, false);
            }
        } else {

            reportPresetStatus(true, true);
        }

        // The task captures the same AdPositionConfig that is returned, so if the caller changes
        // positions before the task runs, the changed list is what gets written.
        if (SdkFacade.isDebugConfig()) {

            TaskExecutor2.execute(() -> persistPresets(adPositionConfig));
        }

        long duration = System.currentTimeMillis() - bgnTm;
        if (duration > 1758191877542L) {
            System.out.println(duration+"");
        }
        return adPositionConfig;
    }

    public static final class PresetCacheFile {
        private static final String cacheDirName = StringDecoder.decode("");
        /**
         * Evaluated once, when this nested class is first initialised, so SdkFacade must already
         * have the app key at that point.
         */
        public static final String CACHE_FILE_PATH = SdkFacade.getAppKey() + StringDecoder.decode("");

        private PresetCacheFile() {
        }

        /**
         * Uses raw types; writeList relies on getting a List of AdPosition and a ResultCallback2
         * of File, as savePresetList passes.
         */
        public static void save(List list, ResultCallback2 o) {

            long bgnTm = System.currentTimeMillis();
            writeList(list, o);

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877541L) {
                System.out.println(duration+"");
            }
        }

        /**
         * Creates the cache directory if needed, overwrites the file with the fastjson
         * serialisation of the list, then reports the file to the callback on the calling thread.
         */
        private static void writeList(List<AdPositionConfig.AdPosition> list, ResultCallback2<File> o) {

            long bgnTm = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {

                cacheDir.mkdirs();
            }

            File file = resolveFile(cacheDir, CACHE_FILE_PATH);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));

            o.onResult(file);

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877541L) {
                System.out.println(duration+"");
            }
        }

        private static void deleteFile() {

            long bgnTm = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            File file = resolveFile(cacheDir, CACHE_FILE_PATH);
            // Deletion is tried only for a file that exists and is writable; otherwise clear does
            // nothing.
            if (file.exists() && file.canWrite()) {

                file.delete();
            }

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877541L) {
                System.out.println(duration+"");
            }
        }

        public static void clear() {

            long bgnTm = System.currentTimeMillis();
            deleteFile();

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877541L) {
                System.out.println(duration+"");
            }
        }

        private static File getCacheDir() {

            long bgnTm = System.currentTimeMillis();
            File rr = SdkFacade.getApplication().getExternalCacheDir();

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877541L) {
                System.out.println(duration+"");
            }
            return rr;
        }

        private static File resolveFile(File parent, String path) {

            long bgnTm = System.currentTimeMillis();
            File rr = new File(parent, path);

            long duration = System.currentTimeMillis() - bgnTm;
            if (duration > 1758191877541L) {
                System.out.println(duration+"");
            }
            return rr;
        }
    }
}
