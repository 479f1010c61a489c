/*
 * Shows one person's profile (contact, job wish, education, work, skills, hobbies, photo) styled
 * by template data from the intent, and can save the rendered page as a JPEG in the shared
 * Pictures area. `initView` loads the person, reads two serializable extras, wires the buttons,
 * then fills text and applies template colours. Saving requests a permission, posts to the
 * container so it runs after layout, draws the container into a bitmap and writes it through
 * MediaStore on Android 10+ or as a plain file below that.
 */
package com.torrerix.education.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiShowBinding
import com.torrerix.education.viewmodel.JianLiViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ImageLoader2
import unnamed.PermissionHelper
import unnamed.StringDecoder

class JianLiShowActivity : BaseActivity<EducationActivityJianLiShowBinding>() {

    /**
     * Set from an intent extra in `initView`; only its theme colour is used, for the save button.
     */
    private lateinit var viewData: JianLiViewData
    /**
     * Template data: two image URLs, two background colours and a flag that switches all text
     * colours.
     */
    private lateinit var modelData: JianLiModelData
    /**
     * Loaded fresh on each `initView`; reading any lateinit field before `initView` runs throws.
     */
    private lateinit var person: PersonData

    override fun inflateBinding(): EducationActivityJianLiShowBinding {
        return EducationActivityJianLiShowBinding.inflate(layoutInflater)
    }

    override fun initView() {
        person = JianLiViewModel().loadPerson(this)
        // The `as` cast throws if the extra is missing or of another type, so the caller must
        // always supply both extras.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as JianLiViewData
        modelData = intent.getSerializableExtra(StringDecoder.decode("")) as JianLiModelData

        // Listeners are set first but fire only on user clicks, by which time all three fields are
        // initialised.
        initClick()
        // Must follow the load of `person` above, and `initData` must follow the two extra reads.
        bindPersonData()
        initData()
    }

    private fun bindPersonData() {
        with(getBinding()) {
            name.text = person.name
            gender.text =
                StringDecoder.decode(if (person.gander == 1) "" else "")
            // For example, age 25 yields "25岁".
            age.text = "${person.age}岁"
            phNumber.text = person.phNumber
            email.text = person.email
            jobName.text = StringDecoder.decode("") + person.job.jobName
            jobLocation.text = StringDecoder.decode("") + person.job.location
            // With lowSalary 8 and hiSalary 12 this yields the decoded prefix followed by "8-12".
            salary.text = "${StringDecoder.decode("")}${person.job.lowSalary}-${person.job.hiSalary}"
            schoolName.text = person.education.schoolName
            shoolLevel.text = person.education.schoolLeve
            professional.text = person.education.professional
            subjects.text = person.education.subjects
            schoolDate.text = "${person.education.startTime}-${person.education.endTime}"
            officeName.text = "${person.work.officeName}"
            officeLocation.text = person.work.locatio
            workDate.text = "${person.work.startOnTime}-${person.work.endOnTime}"
            workContent.text = person.work.workContent
            // Blank entries are dropped before joining, so ["Kotlin", " ", "Java"] yields
            // "Kotlin", the separator, then "Java", and an all-blank list yields an empty string.
            val skills =
                person.skills.filter { it.isNotBlank() }.joinToString(separator = StringDecoder.decode(""))
            val hobbies = person.hobbies.filter { it.isNotBlank() }.joinToString(separator = StringDecoder.decode(""))
            skill.text = skills
            hobby.text = hobbies
            self.text = person.comment
            ImageLoader2.with(this@JianLiShowActivity).load(person.photoImgUrl)
                .into(photo)
        }
    }

    private fun initData() {
        with(getBinding()) {
            ImageLoader2.with(this@JianLiShowActivity).load(modelData.headImgUrl)
                .into(head)
            ImageLoader2.with(this@JianLiShowActivity).load(modelData.bodyImgUrl)
                .into(body)
            // `Color.parseColor` throws on a string it cannot parse, so every template colour must
            // be in a form it accepts.
            view1.setBackgroundColor(Color.parseColor(modelData.color1))
            view2.setBackgroundColor(Color.parseColor(modelData.color1))
            view3.setBackgroundColor(Color.parseColor(modelData.color1))
            view4.setBackgroundColor(Color.parseColor(modelData.color1))
            view5.setBackgroundColor(Color.parseColor(modelData.color1))
            // The five accent views share `color1`; this single view takes `color2`.
            view.setBackgroundColor(Color.parseColor(modelData.color2))
            save.setBackgroundColor(Color.parseColor(viewData.themeColor))
            // When the flag is false the text keeps the colours set in the layout.
            if (modelData.isBlack) {
                name.setTextColor(Color.parseColor(StringDecoder.decode("")))
                gender.setTextColor(Color.parseColor(StringDecoder.decode("")))
                age.setTextColor(Color.parseColor(StringDecoder.decode("")))
                phNumber.setTextColor(Color.parseColor(StringDecoder.decode("")))
                email.setTextColor(Color.parseColor(StringDecoder.decode("")))
                jobName.setTextColor(Color.parseColor(StringDecoder.decode("")))
                jobLocation.setTextColor(Color.parseColor(StringDecoder.decode("")))
                salary.setTextColor(Color.parseColor(StringDecoder.decode("")))
                schoolName.setTextColor(Color.parseColor(StringDecoder.decode("")))
                shoolLevel.setTextColor(Color.parseColor(StringDecoder.decode("")))
                professional.setTextColor(Color.parseColor(StringDecoder.decode("")))
                subjects.setTextColor(Color.parseColor(StringDecoder.decode("")))
                schoolDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
                officeName.setTextColor(Color.parseColor(StringDecoder.decode("")))
                officeLocation.setTextColor(Color.parseColor(StringDecoder.decode("")))
                workDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
                workContent.setTextColor(Color.parseColor(StringDecoder.decode("")))
                skill.setTextColor(Color.parseColor(StringDecoder.decode("")))
                hobby.setTextColor(Color.parseColor(StringDecoder.decode("")))
                self.setTextColor(Color.parseColor(StringDecoder.decode("")))
                text1.setTextColor(Color.parseColor(StringDecoder.decode("")))
                text2.setTextColor(Color.parseColor(StringDecoder.decode("")))
                text3.setTextColor(Color.parseColor(StringDecoder.decode("")))
                text4.setTextColor(Color.parseColor(StringDecoder.decode("")))
                text5.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    private fun initClick() {
        getBinding().back.setOnClickListener {
            finish()
        }
        getBinding().save.setOnClickListener {
            // `saveLayoutImage` runs only from this callback, so nothing is written unless the
            // helper invokes it.
            PermissionHelper.requestPermission(
                this, StringDecoder.decode(""),
                StringDecoder.decode("")
            ) {
                saveLayoutImage()
            }
        }
    }

    private fun saveLayoutImage() {
        // 确保在UI线程调用
        getBinding().container.post {
            // Reading the container inside `post` means its width and height come from a finished
            // layout; `Bitmap.createBitmap` throws on a zero width or height.
            val view = getBinding().container
            val bitmap = createViewBitmap(view)

            // A failed save and a failed capture each show their own decoded toast text.
            if (bitmap != null) {
                if (saveBitmapToGallery(bitmap)) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun createViewBitmap(view: View): Bitmap {
        // ARGB_8888 costs four bytes per pixel, so a 1080 by 3000 container needs about 13 million
        // bytes in one allocation.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Draws the view and its children into the bitmap, reproducing what is on screen including
        // loaded images.
        view.draw(canvas)
        return bitmap
    }

    /**
     * Returns true only after the JPEG is fully written; the bitmap is always recycled on exit, so
     * callers must not use it afterwards.
     */
    private fun saveBitmapToGallery(bitmap: Bitmap): Boolean {
        try {
            // 创建文件名（包含时间戳，确保唯一性）
            val timeStamp = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(Date())
            // The extension is added later, in the MediaStore display name or the file name.
            val fileName = StringDecoder.decode("") + timeStamp + "_"

            // Android 10 and above go through the content resolver; older versions write straight
            // into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10及以上，使用MediaStore
                val resolver = contentResolver
                val contentValues = ContentValues().apply {
                    put(StringDecoder.decode(""), fileName + StringDecoder.decode(""))
                    put(StringDecoder.decode(""), StringDecoder.decode(""))
                    put(
                        StringDecoder.decode(""),
                        Environment.DIRECTORY_PICTURES + StringDecoder.decode("")
                    )
                }

                // `insert` may return null, in which case the `let` is skipped and the method
                // falls through to `return false`.
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                imageUri?.let { uri ->
                    resolver.openOutputStream(uri)?.let { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.flush()
                        outputStream.close()
                        // This returns from `saveBitmapToGallery` itself, not just from the
                        // lambda; `finally` still runs afterwards.
                        return true
                    }
                }
            } else {
                // Android 9及以下，使用文件存储
                val picturesDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val appDir = File(picturesDir, StringDecoder.decode(""))

                // Creates any missing parent folders under Pictures before the file is opened.
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }

                val imageFile = File(appDir, fileName + StringDecoder.decode(""))
                val fileOutputStream = FileOutputStream(imageFile)

                // Quality 100 is the JPEG maximum, trading file size for fidelity.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                fileOutputStream.close()

                // 通知媒体库更新
                MediaStore.Images.Media.insertImage(
                    contentResolver,
                    imageFile.absolutePath,
                    imageFile.name,
                    null
                )
                // The result of the MediaStore registration is ignored, so success depends only on
                // the file write.
                return true
            }
            // Reached only when the resolver gave no URI or no output stream.
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as a denied storage write or an I/O error, turns into false so
            // the caller shows the failure toast.
            return false
        } finally {
            // 确保回收Bitmap
            if (!bitmap.isRecycled) {
                // The check avoids recycling twice; after this the bitmap's pixels are released
                // and drawing it throws.
                bitmap.recycle()
            }
        }
    }
}
