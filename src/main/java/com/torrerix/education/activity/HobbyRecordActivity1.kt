/*
 * Lists the saved hobbies with a check box for today. A row can open that hobby's record or delete
 * the hobby, and the add button opens another screen to create one. hobbyList is replaced from the
 * view model on every onResume, so changes made on the other screens appear on return. Each change
 * made here goes through save, which writes the whole list and redraws it. initView only wires
 * listeners, and the first load happens in onResume.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.HobbyRecordAdapter1
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationActivityHobbyRecord1Binding
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import unnamed.StringDecoder

// Hobby list: today's check per hobby, a hobby's record, adding and removing hobbies
class HobbyRecordActivity1 : BaseActivity<EducationActivityHobbyRecord1Binding>() {

    private lateinit var viewData: BaseJsonViewData
    private val viewModel = GoodDeedsRecordViewModel()
    private val adapter = HobbyRecordAdapter1()
    /**
     * Click positions index into this list, so it must be the same list the adapter shows; show
     * keeps the two in step.
     */
    private var hobbyList: MutableList<HobbyCheckData> = mutableListOf()

    override fun inflateBinding(): EducationActivityHobbyRecord1Binding {
        return EducationActivityHobbyRecord1Binding.inflate(layoutInflater)
    }

    override fun initView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.back.setOnClickListener { finish() }
        binding.add.setOnClickListener {
            startActivity(Intent(this, HobbyRecordActivity3::class.java).putExtra(StringDecoder.decode(""), viewData))
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The row position is sent along with the styling data as the hobby's index.
                R.id.container -> startActivity(Intent(this, HobbyRecordActivity2::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), position)
                })
                R.id.box -> {
                    // The start of today is the map key, so every toggle on the same day hits the
                    // same entry.
                    val today = CalendarUtil.getDayStart(System.currentTimeMillis())
                    val map = hobbyList[position].map
                    // A stored 1 becomes 0, while 0 or a missing entry becomes 1.
                    map[today] = if (map[today] == 1) 0 else 1
                    save()
                }
                R.id.cancel -> {
                    // The hobby is deleted by position with no confirmation, and the deletion is
                    // saved at once.
                    hobbyList.removeAt(position)
                    save()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hobbyList = viewModel.loadHobbyChecks(this)
        show()
    }

    /**
     * Writes the whole list, then redraws it from memory rather than reloading it.
     */
    private fun save() {
        viewModel.saveHobbyChecks(this, hobbyList)
        show()
    }

    private fun show() {
        adapter.setList(hobbyList)
        // The empty hint shows only when no hobbies remain.
        binding.Empty.visibility = if (hobbyList.isEmpty()) View.VISIBLE else View.GONE
    }
}
