/*
 * Shows a two-column grid of up to 20 randomly picked idioms, with learn and review counters, a
 * progress bar out of 300 and a gradient theme taken from the data JSON, keeping counters, the
 * picked list and a timestamp in MMKV. setDataJson must run before initView, because setupViews
 * returns early when no view data was parsed. initView gets the MMKV store, registers two local
 * broadcast receivers that advance the counters, and sets up the views; onRelease unregisters both
 * receivers. The view model's time check decides whether the stored list and counters are restored
 * or cleared and a fresh list is loaded.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomLearnDetailActivity
import com.torrerix.education.activity.IdiomLearnReviewActivity
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationViewIdiomLearnBinding
import com.torrerix.education.viewmodel.IdiomLearnViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomLearnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
	/**
	 * Inflated without a parent, so the init block attaches its root to this view.
	 */
	private val binding = EducationViewIdiomLearnBinding.inflate(LayoutInflater.from(context))
	private var viewData: IdiomLearnViewData? = null
	/**
	 * Assigned in initView; the receivers and setupViews read it, so none of them may run before
	 * initView.
	 */
	private lateinit var mmkv: MMKV
	private val idiomLearnViewModel: IdiomLearnViewModel by lazy { IdiomLearnViewModel() }
	private val idiomLearnAdapter: IdiomLearnAdapter by lazy { IdiomLearnAdapter() }
	/**
	 * Shared by the learn receiver, the list observer and setupRecyclerView; each of them replaces
	 * the whole list rather than editing it in place.
	 */
	private var storeDataList: MutableList<IdiomStoreData> = mutableListOf()
	private val jsonViewModel by lazy { JsonViewModel() }

	init {
		addView(binding.root)
	}

	private val idiomLearnReceiver = object : BroadcastReceiver() {

		@SuppressLint("")
		override fun onReceive(context: Context?, intent: Intent?) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
			// Intents with any other action are ignored.
			if (intent?.action == StringDecoder.decode("")) {
				val idiomStoreListStr = intent.getStringExtra(StringDecoder.decode(""))
				// Only a non-empty extra replaces the grid data; the counters below still advance
				// when no list arrives.
				if (idiomStoreListStr?.isNotEmpty() == true) {
					storeDataList = Gson().fromJson(
						idiomStoreListStr,
						object : TypeToken<List<IdiomStoreData>>() {}.type
					)
					idiomLearnAdapter.setNewInstance(storeDataList)
				}
				// Example: a stored learn count of 120 becomes 121 and the bar shows 121 / 300 ≈
				// 0.40.
				val reviewCount = mmkv.getInt(StringDecoder.decode(""), 0)
					var learnCount = mmkv.getInt(StringDecoder.decode(""), 0)
					if (learnCount > 300) {
						learnCount = 300
					} else {
						learnCount += 1
					}
				mmkv.putInt(StringDecoder.decode(""), learnCount)
					binding.learnPb.progress = learnCount.toFloat() / 300
					binding.tvPb.setText(StringDecoder.decode("") + learnCount + StringDecoder.decode(""))
				// Uses the value read before the update, so a stored 4 is saved and shown as 5.
				mmkv.putInt(StringDecoder.decode(""), reviewCount + 1)
					binding.tvLearn.setText((reviewCount + 1).toString())
			}
		}
	}

	private val idiomReviewReceiver = object : BroadcastReceiver() {
		@SuppressLint("")
		override fun onReceive(context: Context?, intent: Intent?) {
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
			if (intent?.action == StringDecoder.decode("")) {
				// Reads the persisted list instead of the intent, so the cap below follows the
				// list that setupViews stored.
				val idiomStoreListStr = mmkv.getString(StringDecoder.decode(""), "")
				val storeDataList: MutableList<IdiomStoreData> =
					if (idiomStoreListStr != null && idiomStoreListStr.isNotEmpty() == true) {
						Gson().fromJson(
							idiomStoreListStr,
							object : TypeToken<List<IdiomStoreData>>() {}.type
						)
					} else {
						// With no stored list the size is 0, so the count is clamped to 0.
						mutableListOf()
					}
				var reviewCount = mmkv.getInt(StringDecoder.decode(""), 0)
					reviewCount += 1
					// Example: with 20 stored idioms, a count of 20 becomes 21 and is then clamped
					// back to 20.
					if (reviewCount > storeDataList.size) {
						reviewCount = storeDataList.size
						binding.tvReview.setText(storeDataList.size.toString())
					} else {
						binding.tvReview.setText(reviewCount.toString())
					}
				mmkv.putInt(StringDecoder.decode(""), reviewCount)
			}
		}
	}

	override fun setViewJson(viewJson: String) {

	}

	override fun setDataListJson(dataListJson: String) {

	}

	override fun setDataJson(dataJson: String) {
		// Malformed JSON makes Gson throw here.
		viewData = Gson().fromJson(dataJson, IdiomLearnViewData::class.java)
	}

	override fun onShow() {

	}

	override fun onHide() {

	}

	override fun initView() {
		// Must come before registering the receivers, since both read mmkv as soon as a broadcast
		// arrives.
		mmkv = MmkvManager.getMmkv(context)
		LocalBroadcastManager.getInstance(context)
			.registerReceiver(idiomLearnReceiver, IntentFilter(StringDecoder.decode("")))
		LocalBroadcastManager.getInstance(context)
			.registerReceiver(idiomReviewReceiver, IntentFilter(StringDecoder.decode("")))
		setupViews()
	}

	override fun onRelease() {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(idiomLearnReceiver)
		LocalBroadcastManager.getInstance(context).unregisterReceiver(idiomReviewReceiver)
	}


	private fun openDetailActivity(
		it: IdiomLearnView,
		adapter: BaseQuickAdapter<*, *>,
		view: View,
		position: Int
	) {
		val intent = Intent(it.context, IdiomLearnDetailActivity::class.java)
		intent.putExtra(StringDecoder.decode(""), it.viewData)
		intent.putExtra(StringDecoder.decode(""), true)
		intent.putExtra(StringDecoder.decode(""), position)
		it.context.startActivity(intent)
	}

	@SuppressLint("")
	private fun setupViews() {
		val viewData = viewData ?: return
		// Each load keeps 20 random items (fewer if fewer arrive), saves them as JSON so a later
		// restore and the review receiver can read them, then rebuilds the grid.
		jsonViewModel.dataList
				.observe(this) { idioms ->
					storeDataList = idioms.shuffled().take(20).toMutableList()
					mmkv.putString(
						StringDecoder.decode(""),
						Gson().toJson(storeDataList)
					)
					setupRecyclerView()
				}
		// 设置背景
		val startColor = Color.parseColor(viewData.bgColorStart)
		val endColor = Color.parseColor(viewData.bgColorEnd)
		// One drawable instance is assigned to both containers below.
		val gradientBackground = GradientDrawable(
			GradientDrawable.Orientation.TOP_BOTTOM,
			intArrayOf(startColor, endColor)
		)

		binding.signView.setData(ChouQianBaseData(viewData.signImgUrl))
		binding.signView.invalidate()
		binding.learnClContainer.background = gradientBackground
		binding.bottomContainer.background = gradientBackground
		binding.todayLearnContainer.setBackgroundColor(startColor)
		binding.todayReviewContainer.setBackgroundColor(startColor)
		binding.tvReviewContainer.setBackgroundColor(startColor)

		// 进度条
		binding.learnPb.setBgColor(Color.parseColor(viewData.pbBackgroundColor))
		binding.learnPb.setFgColor(Color.parseColor(viewData.themeColor))
		// The cap only affects the display; the stored value is left unchanged.
		var learnCount = mmkv.getInt(StringDecoder.decode(""), 0)
		if (learnCount > 300) {
			learnCount = 300
		}
		binding.learnPb.progress = learnCount.toFloat() / 300
		binding.tvPb.setText(StringDecoder.decode("") + learnCount + StringDecoder.decode(""))

		// 检查上次记录的时间
		idiomLearnViewModel.checkLastTime(mmkv.getLong(StringDecoder.decode(""), System.currentTimeMillis()))
		idiomLearnViewModel.lastTimeCheck
				.observe(this) {
					// A false result clears both counters and the stored list, then requests a new
					// list, which reaches the grid through the observer above.
					if (!it) {
						mmkv.putInt(StringDecoder.decode(""), 0)
						mmkv.putInt(StringDecoder.decode(""), 0)
						mmkv.putString(StringDecoder.decode(""), "")
						binding.tvLearn.setText(StringDecoder.decode(""))
						binding.tvReview.setText(StringDecoder.decode(""))
						jsonViewModel.loadList(
							viewData.dataCode,
							1,
							500,
							IdiomStoreData::class.java,
							jsonViewModel.dataList
						)
					} else {
						binding.tvLearn.setText(
							mmkv.getInt(StringDecoder.decode(""), 0)
								.toString()
						)
						binding.tvReview.setText(
							mmkv.getInt(StringDecoder.decode(""), 0)
								.toString()
						)

						val idiomStoreListStr = mmkv.getString(StringDecoder.decode(""), "")
						// A stored list is restored directly; otherwise a new one is requested,
						// and the setupRecyclerView call below shows whatever storeDataList holds
						// until the observer fires.
						if (idiomStoreListStr?.isNotEmpty() == true) {
							storeDataList = Gson().fromJson(
								idiomStoreListStr,
								object : TypeToken<List<IdiomStoreData>>() {}.type
							)
						} else {
							jsonViewModel.loadList(
								viewData.dataCode,
								1,
								500,
								IdiomStoreData::class.java,
								jsonViewModel.dataList
							)
						}
						setupRecyclerView()
					}
					// Written after every check result, so the next check compares against this
					// visit.
					mmkv.putLong(
						StringDecoder.decode(""),
						System.currentTimeMillis()
					)
				}
		binding.tvReviewContainer.setOnClickListener {
				openReviewActivity(this, it)
			}
	}

	@SensorsDataInstrumented
	private fun openReviewActivity(view: IdiomLearnView, it: View) {
		val intent = Intent(view.context, IdiomLearnReviewActivity::class.java)
		intent.putExtra(StringDecoder.decode(""), viewData)
		view.context.startActivity(intent)
		// Reports the tap to the analytics helper after the review screen is started.
		SensorsDataAutoTrackHelper.trackViewOnClick(it)
	}

	private fun setupRecyclerView() {
		// Each call replaces the layout manager and registers the child click handler again on the
		// same adapter.
		binding.idiomRv.layoutManager = GridLayoutManager(context, 2)
		binding.idiomRv.adapter = idiomLearnAdapter
		idiomLearnAdapter.addChildClickViewIds(R.id.idiom)
		// The tapped position is passed on to the detail screen.
		idiomLearnAdapter.setOnItemChildClickListener { adapter, view, position ->
				openDetailActivity(this, adapter, view, position)
			}
		// setList replaces the adapter's data with the current storeDataList.
		idiomLearnAdapter.setList(storeDataList)
	}
}
