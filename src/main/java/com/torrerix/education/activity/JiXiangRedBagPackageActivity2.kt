/*
 * An Android activity that shows one image at a time from a list passed in its launch intent. It
 * lets the user page back and forth through the list, toggle an icon's visibility, and save the
 * shown image to shared picture storage. initView reads two serializable payloads and a starting
 * index from the intent, styles the screen, shows the starting image, and only then wires the
 * click handlers. imageIndex is the shared cursor: the previous and next handlers move it within
 * the list, and the download handler reads it to pick the URL to fetch.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.View

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationActivityJixiangRed2Binding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ImageLoader2
import unnamed.PermissionHelper
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * Screen state lives in the two lateinit payloads and the two fields below, all set or changed on
 * the main thread.
 */
class JiXiangRedBagPackageActivity2 : BaseActivity<EducationActivityJixiangRed2Binding>(){
    private lateinit var viewData : JiXiangRedBagPackageViewData
    private lateinit var packageData : JiXiangRedBagPackageData
    /**
     * Starts false, so the first tap on checkButton makes redBagIcon visible.
     */
    private var textShown = false
    /**
     * Position in packageData.imgList of the image in binding.image; initView overwrites it from
     * the intent, defaulting to 0.
     */
    private var imageIndex = 0

    /**
     * Called at the end of initView, after both lateinit payloads are assigned, so no handler can
     * run before packageData exists.
     */
    private fun setupView(){
        binding.backButton.setOnClickListener {
            onCloseClick()
        }
        binding.lastButton.setOnClickListener {
            onPrevClick()
        }
        binding.nextButton.setOnClickListener {
            onNextClick()
        }

        binding.checkButton.setOnClickListener {
            onToggleTextClick()
        }

        // 下载按钮事件处理
        binding.downloadButton.setOnClickListener {
            onDownloadClick()
        }
    }

    // 下载按钮点击事件处理方法
    private fun onDownloadClick() {
        // The trailing block is handed to PermissionHelper and reads imageIndex only when it runs,
        // so it downloads whatever image is current at that moment.
        PermissionHelper.requestPermission(
            this,
            StringDecoder.decode("BdusMMP/pjw5YM3JtiS2jTcjur4BgYDMsG+nWPXu0Zq4MgLhcqrAMKbkB67UZSgm3"),
            StringDecoder.decode("qaSSsG4IOVg232i1OtsnuNRT0KtZSQEMjcax/uBRfoKTkFcEf3p8iUKXiY4=")
        ) {
            val currImg = packageData.imgList[imageIndex]
            downloadImageToGallery(currImg)
        }
    }

    // 保存当前显示的图片到相册
    private fun downloadImageToGallery(imageUrl: String) {
        // Network and file work run on the IO dispatcher, in a scope created fresh for each call;
        // UI feedback switches back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside the try so the finally block can close whichever stream was
            // actually opened.
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                // 创建URL连接
                val url = URL(imageUrl)
                val connection = url.openConnection() as HttpURLConnection
                // Both limits are 5000 ms; a stalled connect or read throws a timeout, which the
                // catch below turns into a failure toast.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.requestMethod =
                    StringDecoder.decode("+xCBtQCTaLDyOkxL/Tq+GXj/1YbMTgWGXfL")

                // 检查响应码
                if (connection.responseCode != 200) {
                    // Reached for any status other than 200; the coroutine ends before a stream is
                    // opened or a file is created.
                    withContext(Dispatchers.Main) {
                        ToastHelper.show(
                            this@JiXiangRedBagPackageActivity2,
                            StringDecoder.decode(
                                "e8BW/h5d/5SsCO5y3Cyi+iyrwldS5Wc2pBPE87mDONnVRtt9BZ77U0mKUAnjjj5j4kBP/qwq197G8XQXK9O1MlS7lFM="
                            ),
                            600
                        )
                    }
                    // Leaving here still runs the finally block, with both streams still null.
                    return@launch
                }

                // 获取输入流
                inputStream = connection.inputStream

                // 创建目录（如果不存在）
                val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // The target folder sits under the public Pictures directory, with its name
                // decoded at runtime.
                val appDir = File(picturesDir.absolutePath + File.separator + StringDecoder.decode("qKmQqyHJ5f6DnM6Y9B2BknmmxSWCKwdx"))
                // The result of mkdirs is not checked; if the folder cannot be made, opening the
                // FileOutputStream throws and ends up in the catch.
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }

                // 创建文件名
                val fileName =
                    StringDecoder.decode("FoiTrTmwfJlqDWgUEL1Uq1nvehCMP3") + System.currentTimeMillis() + StringDecoder.decode(
                        "gHOx6gmiryd8BAGN"
                    )

                // 创建目标文件
                val destFile = File(appDir, fileName)

                // 写入文件
                outputStream = FileOutputStream(destFile)
                // With a 1024-byte buffer, a 250,000-byte image takes 244 full reads plus one read
                // of 144 bytes, then a final read returning -1.
                val buffer = ByteArray(1024)
                var bytesRead: Int

                // also stores each read count in bytesRead before it is compared with the
                // end-of-stream value -1.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    // Only bytesRead bytes are written, because the last read usually fills just
                    // part of the buffer.
                    outputStream.write(buffer, 0, bytesRead)
                }

                outputStream.flush()

                // 通知相册刷新
                notifyGalleryFromActivity(destFile.absolutePath)

                // 回到主线程显示提示
                withContext(Dispatchers.Main) {
                    ToastHelper.show(
                        this@JiXiangRedBagPackageActivity2,
                        StringDecoder.decode("iTAjezgYZStwZkJFEf9s6K815Psh2EpjtYU9XblOL5XEjsVFa6v9b4YYZupFEQgn"),
                        600
                    )
                }
            } catch (e: Exception) {
                // Any exception from the URL, the connection, the reads or the file writes lands
                // here; a null message is appended to the toast as the text "null".
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    ToastHelper.show(
                        this@JiXiangRedBagPackageActivity2,
                        StringDecoder.decode("hTYD/h1r7Y83SKw=") + e.message,
                        600
                    )
                }
            } finally {
                // 关闭流
                try {
                    // Streams that were never opened are still null and are skipped.
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs on the IO thread when called from the download coroutine. Any exception is printed and
     * swallowed, so the success toast still appears.
     */
    private fun notifyGalleryFromActivity(filePath: String) {
        try {
            val intent = Intent(StringDecoder.decode("dMAPJoc+z19LEA8tH6JsDGpElL8jEOXIwMHawKKtteImbuM="))
            // Uri.fromFile gives a file-scheme URI for the saved image's absolute path.
            val contentUri = Uri.fromFile(File(filePath))
            intent.data = contentUri
            sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Branches on the old value and then flips it, so the visibility and label set here match the
     * new state.
     */
    private fun onToggleTextClick() {
        if (textShown) {
            // Hide the red bag icon
            binding.redBagIcon.visibility = View.INVISIBLE
            binding.checkButton.text = StringDecoder.decode("zHG0NrBOwQw/ZPTH6f83V0uh4jhDnlSPvLStOzrwWb9HCSY=")
        } else {
            binding.redBagIcon.visibility = View.VISIBLE
            binding.checkButton.text = StringDecoder.decode("GoR3IZfBY0yoseBlavyZDSCsiQniw1+U8Pi7Dw1S96yrT1iHaf21")
        }
        textShown = !textShown
    }

    private fun onPrevClick() {
        // At the first image, the handler shows a toast and leaves the index unchanged.
        if (imageIndex == 0) {
            ToastHelper.show(this, StringDecoder.decode("7keZpzPY8vuYQup6kLM7qkV679RvP0GQT/7A1:14"), 600)
            return
        }
        imageIndex--
        ImageLoader2.with(this).load(packageData.imgList[imageIndex]).into(binding.image)
    }

    private fun onNextClick() {
        // With 3 images and index 2, this shows the toast; with index 1, the index becomes 2 and
        // the third image loads.
        if (imageIndex == packageData.imgList.size - 1) {
            ToastHelper.show(this, StringDecoder.decode("7keZpzPY8vuYQup6kLM7qkV679RvP0GQT/7A1:14"), 600)
            return
        }
        imageIndex++
        ImageLoader2.with(this).load(packageData.imgList[imageIndex]).into(binding.image)
    }


    private fun onCloseClick() {
        finish()
    }

    override fun initView() {
        // Both payload extras must be present, since the non-null casts throw if either one is
        // missing.
        viewData = intent.getSerializableExtra(StringDecoder.decode("uStgW5YOBR74cnw0afKodRYq/28k6j+E")) as JiXiangRedBagPackageViewData
        packageData = intent.getSerializableExtra(StringDecoder.decode("I7920k8uACa+2Wsh0xcnuNXMytoT/1+i")) as JiXiangRedBagPackageData
        imageIndex = intent.getIntExtra(StringDecoder.decode("jxbWPCD6vyeAg/lfZB0kXfQgNDn6"), 0)
        // themeColor must be in a format Color.parseColor accepts, such as "#RRGGBB"; otherwise it
        // throws IllegalArgumentException.
        binding.checkButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(StringDecoder.decode("xR6RyPsNUJWa6W7Rsxttsr5OevBkUVc414H6QUyxx/xv7pC0/Xp7")).into(binding.redBagIcon)
        ImageLoader2.with(this).load(viewData.lastImgUrl).into(binding.lastButton)
        ImageLoader2.with(this).load(viewData.nextImgUrl).into(binding.nextButton)

        // 加载下载按钮
        ImageLoader2.with(this).load(viewData.download).into(binding.downloadButton)


        // The starting image is loaded before the handlers are attached, using the index read from
        // the intent.
        ImageLoader2.with(this).load(packageData.imgList[imageIndex]).into(binding.image)
        setupView()
    }

    /**
     * Supplies the binding type that BaseActivity is parameterised with, inflated with this
     * activity's layoutInflater.
     */
    override fun inflateBinding(): EducationActivityJixiangRed2Binding {
        return EducationActivityJixiangRed2Binding.inflate(layoutInflater)
    }
}
