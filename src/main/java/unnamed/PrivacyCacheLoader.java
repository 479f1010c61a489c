/*
 * When no agreement is saved yet and a category is given, passes TaskExecutor2 a task that reads a
 * JSON array of PrivacyConfigBean entries from an asset. The task takes the first entry whose
 * categoryIn equals the category, formats its categoryOut and content into one string, and stores
 * that string through MmkvManager. The asset name, format, store and key all come from
 * StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyCacheLoader {

    /**
     * 缓存用户隐私协议内容
     */
    public static void cachePrivacyContent(String category) {
        long start = System.currentTimeMillis();
        // This early return also ensures category is non-empty inside the task, so category.equals
        // cannot throw there.
        if (PrivacyManager.getInstance().isAgreementSaved() || TextUtils.isEmpty(category)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191878105L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        TaskExecutor2.execute(() -> {
            long taskStart = System.currentTimeMillis();
            String content = ResourceUtils.readAssets2String(StringDecoder.decode(""));
            // A null asset result skips the work. Parse, format and store failures are caught and
            // printed, leaving any stored value as it was.
            if (content != null) {
                try {
                    List<PrivacyConfigBean> configBeanList = JSON.parseArray(content, PrivacyConfigBean.class);
                    for (PrivacyConfigBean bean : configBeanList) {
                        if (bean != null && category.equals(bean.categoryIn)) {
                            String text = String.format(StringDecoder.decode(""),
                                    bean.categoryOut, bean.content);
                            MmkvManager.getInstance2(StringDecoder.decode("")).encode(StringDecoder.decode(""), text);
                            // Only the first match is stored; later entries with the same
                            // categoryIn are ignored.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1758191878105L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191878105L) {
            System.out.println(elapsed + "");
        }
    }
}
