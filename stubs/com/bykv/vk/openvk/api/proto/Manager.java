// Stand-in for the CSJ (Pangle) ad SDK (com.bykv.vk.openvk.api.proto): hands out loaders, bridges and values.
package com.bykv.vk.openvk.api.proto;

import android.content.Context;

public interface Manager {
    Loader createLoader(Context context);

    Bridge getBridge(int key);

    ValueSet values();
}
