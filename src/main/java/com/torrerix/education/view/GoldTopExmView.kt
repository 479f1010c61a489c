/*
 * Turns a JSON data payload into view settings and then into a running exam. setDataJson parses
 * the payload into viewData, and initView then calls initHttp. initHttp observes a LiveData of
 * GoldTopExmData records and launches a request for them. Each list the observer receives is
 * converted into an Exam and handed to ExamActivity, and the hosting Activity is then finished.
 * setDataJson must run before initView, because initHttp reads the lateinit viewData.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.GoldTopExmData
import com.torrerix.education.data.GoldTopExmViewData
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.StringDecoder

class GoldTopExmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Holds the last list received by either launch method; it is replaced on every emission.
     */
    private var examList: List<GoldTopExmData> = ArrayList()
    /**
     * This is lateinit, so reading it before setDataJson throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: GoldTopExmViewData

    fun initHttp() {
        // A classType of exactly 1 builds a GoldTopEXM1 exam, and any other value builds a
        // GoldTopEXM4 exam. For example, a classType of 3 takes the else branch.
        if (viewData.classType == 1) {
            val model = JsonEducationViewModel()
            // This view is the lifecycle owner. Every list the LiveData emits runs the launch
            // method again.
            model.goldTopExms.observe(this) {
                launchExam1(it)
            }

            lifecycleScope.launch {
                // model.goldTopExms, the LiveData observed above, is passed to the request along
                // with GoldTopExmData as the class that results are parsed into.
                JsonEducationViewModel().requestSplitData(
                    StringDecoder.decode(""), 1, 50,
                    GoldTopExmData::class.java,
                    model.goldTopExms
                )
            }
        } else {
            val model = JsonEducationViewModel()
            model.goldTopExms.observe(this) {
                launchExam4(it)
            }

            lifecycleScope.launch {
                JsonEducationViewModel().requestSplitData(
                    StringDecoder.decode(""), 1, 50,
                    GoldTopExmData::class.java,
                    model.goldTopExms
                )
            }
        }
    }

    override fun initView() {
        initHttp()
    }

    private fun launchExam1(list: List<GoldTopExmData>) {
        examList = list
        // Each record becomes one question. Its answer is the only correct answer, each option is
        // paired with null, the value 2.0 is passed, and the options are shuffled and labelled
        // with letters.
        val exam = Exam(
            StringDecoder.decode(""),
            ExamType.GoldTopEXM1,
            ExamAction.Answer, list.map {
                ExamQuestion(
                    it.question,
                    mutableListOf(it.answer),
                    it.options.map { optionTitle ->
                        optionTitle to null
                    },
                    it.imgUrl,
                    2.0,
                    shuffle = true,
                    serialType = OptionSerialType.Letter

                )
            },
            canStar = true
        )
        // viewData.isDetail is passed as code. The cast below throws ClassCastException if the
        // view's context is not an Activity.
        ExamActivity.start(context, exam, viewData, code = viewData.isDetail)
        (context as Activity).finish()
    }

    /**
     * Builds the same questions as launchExam1 but under ExamType.GoldTopEXM4.
     */
    private fun launchExam4(list: List<GoldTopExmData>) {
        examList = list
        val exam = Exam(
            StringDecoder.decode(""),
            ExamType.GoldTopEXM4,
            ExamAction.Answer, list.map {
                ExamQuestion(
                    it.question,
                    mutableListOf(it.answer),
                    it.options.map { optionTitle ->
                        optionTitle to null
                    },
                    it.imgUrl,
                    2.0,
                    shuffle = true,
                    serialType = OptionSerialType.Letter
                )
            },
            canStar = true
        )
        ExamActivity.start(context, exam, viewData, code = viewData.isDetail)
        (context as Activity).finish()
    }

    /**
     * The remaining lifecycle and JSON callbacks do nothing.
     */
    override fun onShow() {}
    override fun onHide() {}
    override fun setViewJson(viewJson: String) {}
    override fun setDataJson(dataJson: String) {
        // This is the only place viewData is assigned, so it must be called before initView.
        viewData = Gson().fromJson(dataJson, GoldTopExmViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}
    override fun onRelease() {}

}
