// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): an app's own "not interested" dialog.
package com.bytedance.sdk.openadsdk;

public abstract class TTDislikeDialogAbstract {
    public abstract int[] getTTDislikeListViewIds();
}
