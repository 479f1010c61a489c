/*
 * Reports whether the user confirmed or cancelled the open/install app dialog, with the dialog's
 * type.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 打开/安装应用弹窗的结果回调
 */
public interface ApkDialogCallback {

    void onConfirm(GdtApkType.Type type);

    void onCancel(GdtApkType.Type type);
}
