package com.torrerix.component.util.fileSelection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/** Picks one picture from the gallery. */
class SelectPicture : ActivityResultContract<Unit?, SelectPicture.Result>() {

    class Result(val isSuccessFlag: Boolean, val success: Uri?)

    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val uri = intent?.data
        return Result(resultCode == Activity.RESULT_OK && uri != null, uri)
    }
}
