/*
 * Shows a grid of red-bag packages in four columns and up to 27 randomly picked package images in
 * three columns, split across three tabs of nine. setDataJson must parse the view data before
 * initView, because initRecyclerViews reads its theme colour and the click handlers pass it on.
 * initView attaches the layout and builds both adapters, then asks the view model for packages.
 * The observer stores the packages, draws distinct random package and image pairs, and binds both
 * grids. Tapping a package opens one activity with that package. Tapping an image opens another
 * with its package and image index.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.JiXiangRedBagPackageActivity1
import com.torrerix.education.activity.JiXiangRedBagPackageActivity2
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter1
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter2
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationViewJixiangRedbagPackageBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.StringDecoder

class JiXiangRedBagPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs){
    private var packageList: List<JiXiangRedBagPackageData> = mutableListOf()
    /**
     * Distinct pairs of package index and image index. Because this is a set, a pair drawn twice
     * counts only once. Its insertion order decides which tab each image appears on.
     */
    private val selectedPairs = mutableSetOf<Pair<Int, Int>>() // pair(packageIndex, imageIndex)
    /**
     * The image tab now shown (0, 1 or 2). The image click handler uses it to map a grid position
     * back into the pair list.
     */
    private var selectedTab = 0
    /**
     * Set by setDataJson. Reading it before that throws, so setDataJson must run before initView.
     */
    private lateinit var viewData : JiXiangRedBagPackageViewData

    private lateinit var packageAdapter: JiXiangRedBagPackageAdapter1
    private lateinit var imageAdapter: JiXiangRedBagPackageAdapter2
    private var themeColor = 0

    private val binding = EducationViewJixiangRedbagPackageBinding.inflate(LayoutInflater.from(context))

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, JiXiangRedBagPackageViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        addView(binding.root)
        initRecyclerViews()
        loadPackages()
    }

    private fun initRecyclerViews() {
        // Color.parseColor throws IllegalArgumentException if the theme colour string is not a
        // colour it recognises.
        themeColor = Color.parseColor(viewData.themeColor)
        packageAdapter = JiXiangRedBagPackageAdapter1()
        imageAdapter = JiXiangRedBagPackageAdapter2()

        binding.recycler1.layoutManager = GridLayoutManager(context, 4)
        binding.recycler2.layoutManager = GridLayoutManager(context, 3)

        binding.recycler1.adapter = packageAdapter
        binding.recycler2.adapter = imageAdapter
    }

    private fun loadPackages() {
        val vm = JsonEducationViewModel()
        // The observer runs when the view model posts packages. A null or empty list only shows a
        // toast, so both grids stay empty.
        vm.jiXiangRedBagPackages.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                return@observe
            }
            packageList = list
            generateRandomPairs()
            bindAdapters()
        }
        // The result is posted to jiXiangRedBagPackages, which the observer above is already
        // watching.
        vm.requestSplitData(StringDecoder.decode(""), 1, 8, JiXiangRedBagPackageData::class.java, vm.jiXiangRedBagPackages)
    }


    /**
     * Keeps drawing until the set holds 27 pairs or every image of every package, whichever is
     * fewer. For example, packages with 5, 0 and 15 images give a target of 20. A package with no
     * images has no index to draw, so that draw is skipped and repeated. Each possible pair can be
     * added once, so the target can always be reached.
     */
    private fun generateRandomPairs() {
        while (selectedPairs.size != minOf(27, packageList.sumOf { it.imgList.size })) {
            val packageIndex = packageList.indices.random()
            val imageIndex = packageList[packageIndex].imgList.indices.randomOrNull() ?: continue
            selectedPairs.add(Pair(packageIndex, imageIndex))
        }
    }

    private fun bindAdapters() {
        packageAdapter.setList(packageList)
        packageAdapter.setOnItemClickListener{ _, view, position ->
            val data = packageAdapter.getItem(position)
            val intent = Intent(context, JiXiangRedBagPackageActivity1::class.java)
            intent.putExtra(StringDecoder.decode(""),viewData)
            intent.putExtra(StringDecoder.decode(""),data)
            context.startActivity(intent)
        }

        binding.hot.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.hot.setTextColor(Color.parseColor(StringDecoder.decode("")))

        // Pairs are split in draw order: 0–8 go to the first tab, 9–17 to the second and 18–26 to
        // the third. With 20 pairs, the third tab gets only 2 images.
        val pairs = selectedPairs.toList()
        val firstGroup = mutableListOf<String>()
        val secondGroup = mutableListOf<String>()
        val thirdGroup = mutableListOf<String>()

        pairs.take(9).forEach {
            firstGroup.add(packageList[it.first].imgList[it.second])
        }
        pairs.drop(9).take(9).forEach {
            secondGroup.add(packageList[it.first].imgList[it.second])
        }
        pairs.drop(18).take(9).forEach {
            thirdGroup.add(packageList[it.first].imgList[it.second])
        }

        // The first tab is shown at start, matching selectedTab's initial 0 and the highlight set
        // on hot above.
        imageAdapter.setList(firstGroup)

        imageAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, JiXiangRedBagPackageActivity2::class.java)
            // Positions count from the start of the shown tab. For example, position 4 on tab 1
            // reads pairs[13].
            val pair = pairs[position + selectedTab * 9]
            intent.putExtra(StringDecoder.decode(""),viewData)
            intent.putExtra(StringDecoder.decode(""),packageList[pair.first])
            intent.putExtra(StringDecoder.decode(""),pair.second)
            context.startActivity(intent)
        }

        binding.hot.setOnClickListener {
            imageAdapter.setList(firstGroup)
            selectedTab = 0
            // Resets all three tab buttons first, then highlights the tapped one with the theme
            // colour.
            updateTabColors()
            binding.hot.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.hot.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        binding.Selection.setOnClickListener {
            imageAdapter.setList(secondGroup)
            selectedTab = 1
            updateTabColors()
            binding.Selection.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.Selection.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }

        binding.popular.setOnClickListener {
            imageAdapter.setList(thirdGroup)
            selectedTab = 2
            updateTabColors()
            binding.popular.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.popular.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    /**
     * Gives all three tab buttons the same fixed colours. Each tab click handler then recolours
     * its own button, so only one button stays highlighted.
     */
    private fun updateTabColors() {
        binding.hot.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.hot.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.Selection.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.Selection.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.popular.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.popular.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }
}
