/*
 * Shows a daily idiom tile and a daily poem tile, each with a done mark kept in MMKV storage.
 * Construction loads the poem and idiom lists from bundled JSON assets. setDataJson parses the
 * image URLs and colors, and initView binds them, so setDataJson has to run first or nothing is
 * bound. Binding passes a stored timestamp to the view model to decide whether to restore or clear
 * each done flag, then stamps the current time. Tapping a tile asks the view model for the entry
 * for the stored time, opens its detail activity and sets the done flag.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomDetailActivity
import com.torrerix.education.activity.PoemDetailActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.EverydayIdiomPoemViewData
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.databinding.EducationViewEverydayIdiomPoemBinding
import com.torrerix.education.viewmodel.EverydayIdiomPoemViewModel
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TextHelper

class EverydayIdiomPoemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent, so its root is attached explicitly in init.
     */
    private val binding = EducationViewEverydayIdiomPoemBinding.inflate(
        LayoutInflater.from(context)
    )
    private val viewModel by lazy { EverydayIdiomPoemViewModel() }
    /**
     * Null until setDataJson runs, and bindData skips everything while it is null.
     */
    private var everydayIdiomData: EverydayIdiomPoemViewData? = null
    /**
     * Filled from three poem assets in init and passed whole to the view model on every poem tap.
     */
    private var poemsItems = mutableListOf<PoemsDataItem>()
    /**
     * Replaced once in init by the three idiom assets concatenated in load order.
     */
    private var columnIdiomItems = mutableListOf<ColumnIdiomItem>()
    private val prefs: MMKV

    init {
        addView(binding.root)
        // Assigned here because the val has no initializer, and bindData both reads and writes it.
        prefs = MmkvManager.getInstance(context)
        val tempPoemsItems1 = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            PoemsData::class.java
        )
        val tempPoemsItems2 = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            PoemsData::class.java
        )
        val tempPoemsItems3 = TextHelper.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            PoemsData::class.java
        )
        poemsItems.addAll(tempPoemsItems1)
        poemsItems.addAll(tempPoemsItems2)
        poemsItems.addAll(tempPoemsItems3)

        columnIdiomItems = (TextHelper.loadJsonAsset(
                context,
                StringDecoder.decode(""),
                ColumnIdiom::class.java
            ) + TextHelper.loadJsonAsset(
                context,
                StringDecoder.decode(""),
                ColumnIdiom::class.java
            ) + TextHelper.loadJsonAsset(
                context,
                StringDecoder.decode(""),
                ColumnIdiom::class.java
            )).toMutableList()
    }

    /**
     * Only stores the parsed data, and a malformed string makes Gson throw; binding happens later
     * in initView.
     */
    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        everydayIdiomData = gson.fromJson(dataJson, EverydayIdiomPoemViewData::class.java)
    }

    /**
     * The lifecycle hooks and the other JSON inputs are left empty, so release, pause, resume and
     * list or view JSON have no effect here.
     */
    override fun onRelease() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onResume() {
    }

    override fun initView() {
        bindData()

    }

    override fun onPause() {
    }

    /**
     * Both tiles follow the same sequence: read the stored time (now when absent), let the view
     * model decide, then overwrite the time with now.
     */
    private fun bindData() {
        everydayIdiomData?.let { data ->
            GlideUtils.loadImage(
                data.everydayIdiomImg, binding.ivEverydayIdiom
            )
            GlideUtils.loadImage(
                data.everydayPoemImg, binding.ivEverydayPoem
            )
            GlideUtils.loadImage(
                StringDecoder.decode(""), binding.ivIdiomDone
            )
            GlideUtils.loadImage(
                StringDecoder.decode(""), binding.ivPoemDone
            )
            // restore or reset the idiom done mark from the stored time
            if (viewModel.isNewIdiomDay(
                    prefs.getLong(StringDecoder.decode(""), System.currentTimeMillis())
                )
            ) {
                // Shows the mark only when the saved flag is true; otherwise the layout's initial
                // visibility stays.
                if (prefs.getBoolean(StringDecoder.decode(""), false)) {
                    binding.ivIdiomDone.visibility = View.VISIBLE
                }
            } else {
                // Clears the flag, so the mark is not restored on a later bind until the tile is
                // tapped again.
                prefs.putBoolean(StringDecoder.decode(""), false)
            }
            // Written after the check, so the next bind compares against this bind's time.
            prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis())

            // restore or reset the poem done mark from the stored time
            if (viewModel.isNewPoemDay(
                    prefs.getLong(StringDecoder.decode(""), System.currentTimeMillis())
                )
            ) {
                if (prefs.getBoolean(StringDecoder.decode(""), false)) {
                    binding.ivPoemDone.visibility = View.VISIBLE
                }
            } else {
                prefs.putBoolean(StringDecoder.decode(""), false)
            }
            prefs.putLong(StringDecoder.decode(""), System.currentTimeMillis())
            binding.ivEverydayIdiom.setOnClickListener {
                // Reads the time that bindData stored, which is the bind time rather than the
                // click time.
                val time =
                    prefs.getLong(StringDecoder.decode(""), System.currentTimeMillis())
                val item = viewModel.getIdiomOfTheDay(context, time, columnIdiomItems)
                val intent = Intent(context, ColumIdiomDetailActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), item)
                intent.putExtra(StringDecoder.decode(""), data.bgImgUrl)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                context.startActivity(intent)
                // Persisted so a later bind can restore the mark through the branch above.
                prefs.putBoolean(StringDecoder.decode(""), true)
                binding.ivIdiomDone.visibility = View.VISIBLE
            }
            binding.ivEverydayPoem.setOnClickListener {
                val time =
                    prefs.getLong(StringDecoder.decode(""), System.currentTimeMillis())
                val item = viewModel.getPoemOfTheDay(context, time, poemsItems)
                val intent = Intent(context, PoemDetailActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), item)
                intent.putExtra(StringDecoder.decode(""), data.bgImgUrl)
                // Unlike the idiom detail, the poem detail also receives the theme color and the
                // analysis background.
                intent.putExtra(StringDecoder.decode(""), data.themeColor)
                intent.putExtra(StringDecoder.decode(""), data.analysisBgImgUrl)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                context.startActivity(intent)
                prefs.putBoolean(StringDecoder.decode(""), true)
                binding.ivPoemDone.visibility = View.VISIBLE
            }
        }
    }
}
