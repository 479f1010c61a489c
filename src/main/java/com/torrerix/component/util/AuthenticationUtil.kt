package com.torrerix.component.util

import android.content.Context

/**
 * Real-name authentication. The verification service is not part of this build, so every request is
 * answered as not authenticated (and not audited): the features behind the gate stay closed.
 */
object AuthenticationUtil {

    fun startAuthentication(
        context: Context,
        themeColor: String,
        bgImgUrl: String,
        onResult: (isSuccess: Boolean, isAudit: Boolean) -> Unit
    ) {
        onResult(false, false)
    }
}
