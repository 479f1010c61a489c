/*
 * Wires click handlers that open an image-picking intent, first asking for a read permission when
 * PermissionUtils reports it missing. setupImageSelect registers its own result launcher and
 * passes the callback a path to the picked content, which copyUriToFile copies into app storage.
 * getStorageImage and setupTextImageSelect launch into a launcher the caller supplies and leave
 * the result to the caller. The setup methods register launchers on the owner, so lifecycleOwner
 * must be a Fragment or an AppCompatActivity, or the cast fails. Each setup call keeps its own
 * click counter, so only its first click without the permission triggers a system request.
 */
package com.torrerix.component.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.PermissionUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

import unnamed.PermissionHelper
import unnamed.StringDecoder

object ImageSelectUtil {

    fun setupImageSelect(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        dialogStatement: String,
        permissionView: View?,
        callback: (String) -> Unit
    ) {

        // The click lambda captures this counter, so it lasts across clicks but is separate for
        // each setup call.
        var time = 0
        // 从相册选择图片后的回调；
        val pickImage = if (lifecycleOwner is Fragment) {
            // The Fragment and activity branches run the same handler, because
            // registerForActivityResult is called on the concrete owner type.
            lifecycleOwner.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val uri = it.data?.data
                    permissionView?.visibility = View.GONE
                    // A non-OK result calls nothing. An OK result with no URI passes an empty
                    // string to the callback; otherwise the callback gets the path of the copied
                    // file.
                    uri ?: callback("")
                    uri?.let { callback(copyUriToFile(it, context)) }
                }
            }
        } else {
            (lifecycleOwner as AppCompatActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    val uri = it.data?.data
                    permissionView?.visibility = View.GONE
                    uri ?: callback("")
                    uri?.let { callback(copyUriToFile(it, context)) }
                }
            }
        }

        // The click listener and the permission result both use this helper, so both paths launch
        // the same intent through pickImage.
        fun startImagePick() {
            val intent = Intent(StringDecoder.decode(""))
            intent.type = StringDecoder.decode("")
            pickImage.launch(intent)
        }

        // The permission result hides the explanation view whether or not the permission was
        // granted, and only a grant goes on to the picker.
        val requestReadImagePermissionLauncher = if (lifecycleOwner is Fragment) {
            lifecycleOwner.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                permissionView?.visibility = View.GONE
                if (it) startImagePick()
                else Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            (lifecycleOwner as AppCompatActivity).registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                permissionView?.visibility = View.GONE
                if (it) startImagePick()
                else Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }


        view.setOnClickListener {

            // The permission name is chosen by SDK level, split at TIRAMISU, and is read again on
            // every click.
            val permission =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) StringDecoder.decode("")
                else StringDecoder.decode("")

            // If the permission is already granted, the picker opens directly and permissionView
            // is never shown.
            if (!PermissionUtils.isGranted(permission)) {
                // Only the first click asks the system; later clicks just show a hint
                if (time == 0) {
                    // The counter goes up before the launch, so a second click while the system
                    // dialog is pending already goes to the toast branch. Setting the text needs
                    // permissionView to be a TextView, and a blank dialogStatement keeps the
                    // view's current text.
                    time++
                    if (dialogStatement.isNotBlank()) {
                        (permissionView as TextView?)?.text = dialogStatement
                    }
                    permissionView?.visibility = View.VISIBLE
                    requestReadImagePermissionLauncher.launch(permission)
                } else Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()

            } else startImagePick()

        }

    }

    /**
     * Unlike the setup methods, this acts at once rather than on a click. It hands the request and
     * its tips text to PermissionHelper, along with a lambda that opens the picker, and results
     * arrive at the caller's launcher.
     */
    fun getStorageImage(
        activity: FragmentActivity,
        tips: String,
        launcher: ActivityResultLauncher<Intent>
    ) {
        fun startImagePick() {
            val intent = Intent(StringDecoder.decode(""))
            intent.type = StringDecoder.decode("")
            launcher.launch(intent)
        }

        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) StringDecoder.decode("")
            else StringDecoder.decode("")

        if (!PermissionUtils.isGranted(permission)) {
            PermissionHelper.requestPermission(
                activity,
                StringDecoder.decode(""),
                tips
            ) {
                startImagePick()
            }
        } else startImagePick()

    }

    /**
     * Follows the same click flow as setupImageSelect, but the picker result goes to the caller's
     * launcher, and one fixed permission name is checked instead of one chosen by SDK level.
     */
    fun setupTextImageSelect(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        launcher: ActivityResultLauncher<Intent>,
        dialogStatement: String,
        permissionView: TextView?
    ) {

        var time = 0
        // notice starts as dialogStatement. If that is blank, the first click replaces it with a
        // decoded default, which then stays for later clicks.
        var notice = dialogStatement

        fun startImagePick() {
            val intent = Intent(StringDecoder.decode(""))
            intent.type = StringDecoder.decode("")
            launcher.launch(intent)
        }

        val requestReadImagePermissionLauncher = if (lifecycleOwner is Fragment) {
            lifecycleOwner.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                permissionView?.visibility = View.GONE
                if (it) startImagePick()
                else Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        } else {
            (lifecycleOwner as AppCompatActivity).registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                permissionView?.visibility = View.GONE
                if (it) startImagePick()
                else Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }


        view.setOnClickListener {

            if (notice.isBlank()) {
                notice = StringDecoder.decode("")
            }

            if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
                // Only the first click asks the system; later clicks just show a hint
                if (time == 0) {
                    time++
                    permissionView?.text = notice
                    permissionView?.visibility = View.VISIBLE
                    requestReadImagePermissionLauncher.launch(StringDecoder.decode(""))
                } else Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()

            } else startImagePick()

        }

    }

    /**
     * Copies in 2048-byte chunks and stops once read returns zero or -1 at end of stream. It then
     * flushes and closes both buffered wrappers, which also closes the underlying streams. An
     * IOException is printed and swallowed, so the caller sees no failure.
     */
    private fun copyStream(input: InputStream, output: OutputStream) {
        val BUFFER_SIZE = 2048
        val buffer = ByteArray(BUFFER_SIZE)
        val `in` = BufferedInputStream(input)
        val out = BufferedOutputStream(output)

        try {
            var count: Int
            do {
                count = `in`.read(buffer, 0, BUFFER_SIZE)
                if (count > 0) out.write(buffer, 0, count)
            } while (count > 0)
            out.flush()
            out.close()
            `in`.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The file goes under filesDir and is named by the current time in milliseconds plus a decoded
     * suffix, as in filesDir/<millis><suffix>. Two copies made in the same millisecond target the
     * same path.
     */
    fun copyUriToFile(uri: Uri, context: Context): String {
        val outputPath = "${context.filesDir}/${Calendar.getInstance().timeInMillis}" + StringDecoder.decode("")
        val outputFile = File(outputPath)
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: return StringDecoder.decode("")
        val fos = FileOutputStream(outputFile)
        copyStream(inputStream, fos)
        inputStream.close()
        fos.close()
        // The path is returned even if copyStream hit an IOException, because that error was
        // swallowed inside it.
        return outputPath
    }



}
