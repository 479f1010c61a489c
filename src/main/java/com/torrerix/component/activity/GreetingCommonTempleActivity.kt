/*
 * Shows an editable greeting card built from a template: it reads the card's view data and
 * template data from the launching intent, applies the theme colour, and fills in the images, the
 * background and the default texts. Each of the two photo slots sets pickForBackground and then
 * asks for a permission. Only after that permission is granted does it launch the picture picker,
 * whose result goes into whichever slot the flag names. The download button scrolls the content to
 * the top and saves it as an image, asking for permission first if it is not held. initViews must
 * run before initData, because initData reads cardViewData.
 */
package com.torrerix.component.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.widget.Toast
import com.torrerix.component.data.GreetingCardTempleData
import com.torrerix.component.data.GreetingCardTempleViewData
import com.torrerix.component.data.GreetingData
import com.torrerix.component.databinding.ComponentActivityGreetingCommonTempleTypeBinding
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.fileSelection.SelectPicture
import unnamed.BitmapSaver
import unnamed.BitmapUtils
import unnamed.ImageLoader2
import unnamed.PermissionHelper
import unnamed.StringDecoder

class GreetingCommonTempleActivity : BaseActivity<ComponentActivityGreetingCommonTempleTypeBinding>() {

    private var cardViewData: GreetingCardTempleViewData? = null
    private var templeData: GreetingCardTempleData.TempleData? = null

    // true: the picked picture goes into photo1, false: into photo2
    private var pickForBackground: Boolean = true
    /**
     * Overwritten on every successful pick, whichever slot the picture was meant for.
     */
    private var selectedImageUri: Uri? = null

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val pickPictureLauncher = registerForActivityResult(
        SelectPicture()
    ){ result ->
        if (result.isSuccessFlag && result.success != null) {
            val uri = result.success
            selectedImageUri = uri
            // If the bitmap cannot be decoded, the let block is skipped and neither slot changes.
            val bitmap = BitmapUtils.loadBitmapFromUri(this, uri.toString())
            bitmap?.let {
                // The flag was set by the click listener that launched the picker.
                if (pickForBackground) {
                    ImageLoader2.with(this).load(it).into(binding.photo1)
                } else {
                    ImageLoader2.with(this).load(it).into(binding.photo2)
                }
            }
        }
    }

    override fun inflateBinding(): ComponentActivityGreetingCommonTempleTypeBinding {
        return ComponentActivityGreetingCommonTempleTypeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initViews()
        initData()
    }

    private fun initViews() {
        cardViewData = intent.getSerializableExtra(StringDecoder.decode("")) as GreetingCardTempleViewData
        templeData = intent.getSerializableExtra(StringDecoder.decode("")) as GreetingCardTempleData.TempleData

        // All styling and every click listener are set up only when both intent extras are
        // present.
        cardViewData?.let { data ->
            templeData?.let { temple ->
                binding.editAttr1.setThemeColor(data.themeColor)
                binding.editAttr4.setThemeColor(data.themeColor)
                binding.editAttr5.setThemeColor(data.themeColor)
                binding.editAttr6.setThemeColor(data.themeColor)

                // Color.parseColor needs a string such as "#RRGGBB" and throws
                // IllegalArgumentException otherwise; the same applies to bgColorStart and
                // bgColorEnd below.
                binding.downLoad.setTextColor(Color.parseColor(data.themeColor))
                GlideUtils.loadImage(temple.templeBgImg,binding.background)
                // A background image URL takes priority over the gradient; a URL made only of
                // whitespace counts as blank and falls through to the gradient.
                if (!data.bgImgUrl.isBlank()) {
                    data.bgImgUrl.let { GlideUtils.loadImage(it,binding.root) }
                } else {
                    val startColor = Color.parseColor(data.bgColorStart)
                    val endColor = Color.parseColor(data.bgColorEnd)

                    // bgColorStart is drawn at the top and fades to bgColorEnd at the bottom.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(startColor, endColor)
                    )
                    binding.root.background = gradientDrawable
                }
                // The flag is set before the permission request so the picker result lands in the
                // tapped slot.
                binding.photo1.setOnClickListener {
                    pickForBackground = true
                    requestPickPicture()
                }
                binding.photo2.setOnClickListener {
                    pickForBackground = false
                    requestPickPicture()
                }
                binding.back.setOnClickListener { finish() }
                binding.downLoad.setOnClickListener { saveCardImage() }

            }

        }
    }

    private fun initData() {
        // Looks up the default texts by card type; if there is no entry, greetingData is null.
        val greetingData = GreetingData.dataMap[cardViewData?.type]
        binding.editAttr1.setText(greetingData?.title)
        binding.editAttr6.setText(greetingData?.statement)
    }

    private fun requestPickPicture() {
        // The picker is launched only from onGranted, so a denied permission opens nothing.
        PermissionHelper.requestPermission(
            context = this,
            permission = StringDecoder.decode(""),
            permissionName = StringDecoder.decode(""),
            onGranted = {
                pickPictureLauncher.launch(null)
            }
        )
    }

    private fun saveCardImage() {
        if (PermissionHelper.checkPermission(this, StringDecoder.decode(""))) {
            // Scrolling to the origin first makes the capture start from the top of the content.
            binding.scrollView.scrollTo(0,0)
            BitmapSaver.saveScrollView(context = this,binding.scrollView)
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        } else {
            // Runs the same scroll, save and toast steps once the permission is granted.
            PermissionHelper.requestPermission(
                context = this,
                permission = StringDecoder.decode(""),
                permissionName = StringDecoder.decode(""),
                onGranted = {
                    binding.scrollView.scrollTo(0,0)
                    BitmapSaver.saveScrollView(context = this,binding.scrollView)
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}
