/*
 * Shows and edits the guest list of one event, picked by the index passed in the launching intent.
 * initView reads the intent extras, builds the list and wires the clicks; onResume reloads every
 * event from GuestsSeatedViewModel and shows the chosen event's peopleList; onPause writes the
 * whole list back. Toggles and removals change the in-memory events list directly, so they are
 * kept only through that save in onPause. Adding or editing a guest is done by starting
 * GuestsSeatedGuestAddActivity, whose changes show up here when onResume reloads.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.d.lib.slidelayout.SlideLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.GuestsSeatedGuestAdapter
import com.torrerix.education.data.Event
import com.torrerix.education.databinding.EducationActivityGuestsSeatedGuestBinding
import com.torrerix.education.view.YesOrNoDialog
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GuestsSeatedGuestActivity : BaseActivity<EducationActivityGuestsSeatedGuestBinding>() {
    private lateinit var adapter: GuestsSeatedGuestAdapter
    private lateinit var viewData: BaseJsonViewData
    private val viewModel = GuestsSeatedViewModel()
    /**
     * Holds every event, not only the one shown here; it is replaced by each load in onResume, and
     * the whole list is saved in onPause.
     */
    private var events: List<Event> = mutableListOf()
    /**
     * Index into events of the event being shown; it stays -1 until initView reads it from the
     * intent, where a missing extra gives 0.
     */
    private var position: Int = -1
    private fun initData() {
        binding.addButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    private fun initClick() {
        binding.backImage.setOnClickListener {
            finish()
        }
        // Here peoplePosition indexes the guest inside the event, while the position field picks
        // the event.
        adapter.setOnItemChildClickListener { _, view, peoplePosition ->
            when (view.id) {
                R.id.container -> {
                    openGuestAddPage(this, adapter, view, peoplePosition)
                }
                R.id.box -> {
                    // Flips the guest's state flag in place, then resubmits the list so the row
                    // redraws.
                    events[position].peopleList[peoplePosition].run {
                        state = !state
                    }
                    adapter.setList(events[position].peopleList)
                }
                R.id.cancle -> {
                    // Removes the guest once the dialog is confirmed
                    YesOrNoDialog(
                        this,
                        viewData,
                        StringDecoder.decode("")
                    ) {
                        // Removal runs only in the dialog's confirm callback; the empty image is
                        // then shown or hidden to match the remaining count.
                        events[position].peopleList.removeAt(peoplePosition)
                        if (events[position].peopleList.isEmpty()) {
                            binding.emptyImage.visibility = View.VISIBLE
                        } else {
                            binding.emptyImage.visibility = View.INVISIBLE
                        }
                        adapter.setList(events[position].peopleList)
                        // Closes the swipe menu without animation, so the row that now sits at
                        // that index does not stay swiped open.
                        findViewById<SlideLayout>(R.id.slideLayout).setOpen(false, false)
                        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    }.show()
                }
            }
        }
        // Sends only the view data and the event index, with no guest index, unlike
        // openGuestAddPage.
        binding.addButton.setOnClickListener {
            val intent = Intent(
                this,
                GuestsSeatedGuestAddActivity::class.java
            )
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""), position)
            startActivity(intent)

        }
        // The lambda's position parameter shadows the field, so it is the row index;
        // openGuestAddPage reads the event index from activity.position instead.
        adapter.setOnItemClickListener { adapter, view, position ->
            openGuestAddPage(this, adapter, view, position)
        }
    }

    override fun inflateBinding(): EducationActivityGuestsSeatedGuestBinding {
        return EducationActivityGuestsSeatedGuestBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveEvents(this, events)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here brings in guests added or edited in GuestsSeatedGuestAddActivity before
        // the list is redrawn.
        events = viewModel.loadEvents(this)
        if (events[position].peopleList.isEmpty()) {
            binding.emptyImage.visibility = View.VISIBLE
        } else {
            binding.emptyImage.visibility = View.INVISIBLE
        }
        adapter.setList(events[position].peopleList)
    }

    override fun initView() {
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.emptyImage)
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        position = intent.getIntExtra(StringDecoder.decode(""), 0)
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = GuestsSeatedGuestAdapter()
        binding.recyclerView.adapter = adapter
        initClick()
        initData()
    }

    /**
     * Launches the add screen for an existing row: it sends the view data, the event index, the
     * tapped row's index and a constant 1, four extras against the add button's two.
     */
    private fun openGuestAddPage(
        activity: GuestsSeatedGuestActivity,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(
            activity,
            GuestsSeatedGuestAddActivity::class.java
        )
        intent.putExtra(StringDecoder.decode(""), activity.viewData)
        intent.putExtra(StringDecoder.decode(""), activity.position)
        intent.putExtra(StringDecoder.decode(""), position)
        intent.putExtra(StringDecoder.decode(""), 1)
        activity.startActivity(intent)
    }

}
