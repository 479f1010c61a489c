/*
 * Shows the latest study plan saved in MMKV storage as a Gson-serialized JSON list, with buttons
 * to add or edit a plan and a link to a full-list activity. setDataJson supplies viewData, whose
 * themeColor tints the buttons and which is handed to the dialogs and the activity. initView
 * registers with EventBus2 and binds listeners, and onRelease unregisters. A main-thread event
 * matching a decoded name reloads the stored list, so the card follows changes made elsewhere.
 * Listeners are attached only if viewData is already set when initView runs.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StudyPlanMoreActivity
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationStudyPlanViewBinding
import com.torrerix.education.dialog.StudyPlanAddDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder

class StudyPlanView : JsonBaseView {
    /**
     * Inflated lazily on first access, which happens in the constructor's addView call.
     */
    private val binding by lazy { EducationStudyPlanViewBinding.inflate(LayoutInflater.from(context)) }
    private var viewData: StudyPlanViewData? = null
    /**
     * Replaced only when a non-empty string is stored; otherwise it keeps its previous contents.
     */
    private var planList: MutableList<StudyPlanData> = mutableListOf()
    override fun initView() {
        EventBus2.getDefault().register(this)
        bindListeners()
    }

    /**
     * Delivered on the main thread because the handler updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        if (event?.event.equals(StringDecoder.decode(""))) {
            refreshPlans()
        }
    }
    private fun bindListeners() {
        binding.apply {
            // The whole listener block is skipped when viewData is null, but refreshPlans at the
            // end still runs.
            viewData?.apply {
                // Color.parseColor throws IllegalArgumentException if themeColor is not a
                // parseable color string.
                addNowButton.setBackgroundColor(Color.parseColor(themeColor))
                editPlanButton.setBackgroundColor(Color.parseColor(themeColor))
                addNowButton.setOnClickListener {
                    // The add button passes false and the edit button passes true as the dialog's
                    // second argument.
                    StudyPlanAddDialog(context, false, viewData = viewData!!).show()
                }
                editPlanButton.setOnClickListener {
                    StudyPlanAddDialog(context, true, viewData = viewData!!).show()
                }
                moreText.setOnClickListener {
                    val intent=Intent(context,StudyPlanMoreActivity::class.java)
                    // Passing viewData as an Intent extra requires StudyPlanViewData to be
                    // Serializable or Parcelable.
                    intent.putExtra(StringDecoder.decode(""), viewData)
                    context.startActivity(intent)
                }
            }
        }
        refreshPlans()
    }

    private fun refreshPlans() {
        val planListString =
            MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "")
        if (planListString != null && planListString.isNotEmpty()) {
            // A TypeToken is needed because the generic list type is erased at runtime.
            val type = object : TypeToken<MutableList<StudyPlanData>>() {}.type
            planList = Gson().fromJson(planListString, type)
        }
        binding.apply {
            // The last element counts as the current plan; with three stored plans, the third is
            // shown.
            if (planList.size > 0) {
                planContainer.visibility = View.VISIBLE
                editPlanButton.visibility = View.VISIBLE
                addNowButton.visibility = View.GONE
                planTitle.text = planList.last().planTitle
                planDate.text = planList.last().planDate
                planState.text = planList.last().planState
                // When the last plan's state equals a decoded marker, the add button comes back
                // with a decoded label in place of the edit button; any other state keeps the edit
                // button.
                if (planList.last().planState == StringDecoder.decode("")) {
                    planState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    addNowButton.text = StringDecoder.decode("")
                    addNowButton.visibility = View.VISIBLE
                    editPlanButton.visibility = View.GONE
                } else {
                    planState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    addNowButton.visibility = View.GONE
                    editPlanButton.visibility = View.VISIBLE
                }
            } else {
                // With no plans, the card is hidden and only the add button shows.
                addNowButton.text = StringDecoder.decode("")
                planContainer.visibility = View.GONE
                editPlanButton.visibility = View.GONE
                addNowButton.visibility = View.VISIBLE
                addNowButton.visibility=View.VISIBLE
            }
        }
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        addView(binding.root)
    }

    /**
     * Pairs with the registration in initView; without it EventBus2 would keep a reference to this
     * view.
     */
    override fun onRelease() {
        EventBus2.getDefault().unregister(this)
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Malformed JSON makes Gson throw JsonSyntaxException; this must run before initView for
        // the buttons to be bound.
        viewData = Gson().fromJson(dataJson, StudyPlanViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

}
