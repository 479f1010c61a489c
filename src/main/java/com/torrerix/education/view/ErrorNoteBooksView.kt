/*
 * Shows stored error notes as a filterable list inside a JSON-driven view. setDataJson parses the
 * theme data into parkourData, then initView registers for bus events and calls bindListeners,
 * which does nothing while parkourData is null, so setDataJson must come first. Choosing a record
 * type, deleting a row, a matching bus event, or a new value from timeFilterLiveData all end in
 * reloadNotes. reloadNotes reads the stored JSON for the current record type, parses it, and
 * pushes the list to both the adapter and the view model. Tapping a row opens a screen chosen by
 * its recordWay, and onRelease undoes the bus registration.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.ErrorNoteBooksDetailActivity
import com.torrerix.education.activity.KnowledgeParkourAnswerActivity
import com.torrerix.education.activity.WordPearActivity
import com.torrerix.education.adapter.ErrorNotebooksAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationViewErrorNotebooksBinding
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder

class ErrorNoteBooksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; the init block attaches its root with addView.
     */
    private val binding = EducationViewErrorNotebooksBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    /**
     * Obtained from MmkvManager in init.
     */
    private lateinit var cacheStore: MMKV

    /**
     * Theme and asset data parsed in setDataJson; it is also forwarded as an extra to every screen
     * this view launches.
     */
    private var parkourData: KnowledgeParkourViewData? = null

    private val noteBookAdapter by lazy {
        ErrorNotebooksAdapter()
    }

    /**
     * Text shown in tvDate; each time option sets it before calling setTimeFilter, so the observer
     * shows the new label.
     */
    private lateinit var timeFilterLabel: String

    /**
     * Current record type, taken from the tapped option's text and compared against decoded keys
     * in reloadNotes and the delete handler; a value matching none of them yields an empty list.
     */
    private lateinit var recordType: String

    private val viewModel by lazy { ErrorNoteBooksViewModel() }

    /**
     * panelVisible drives selectDateContainer and timeFilterVisible drives selectWayContainer;
     * reloadNotes clears both, so the panels close after any choice.
     */
    private var panelVisible = false
    private var timeFilterVisible = false

    /**
     * Replaced with a freshly parsed list on each reload.
     */
    private var noteBooks = mutableListOf<ErrorNoteBooksData>()

    /**
     * Property initializers run before this block, so binding already exists when its root is
     * added.
     */
    init {
        timeFilterLabel = StringDecoder.decode("")
        recordType = StringDecoder.decode("")
        addView(binding.root)
        cacheStore = MmkvManager.getInstance(context)
    }

    /**
     * Every step sits inside parkourData?.run, so a call before setDataJson sets up no colours,
     * handlers, observers or list.
     */
    private fun bindListeners() {
        parkourData?.run {

            GlideUtils.loadImage(emptyImgUrl, binding.emptyIv)

            binding.apply {

                // Color.parseColor throws IllegalArgumentException on a themeColor string it
                // cannot parse.
                selectDateContainer.setBorderColor(Color.parseColor(themeColor))
                selectWayContainer.setBorderColor(Color.parseColor(themeColor))
                tvAdd.setTextColor(Color.parseColor(themeColor))

                tvAdd.setOnClickListener {
                    context.startActivity(Intent(context, ErrorNoteBooksAddActivity::class.java).apply {
                        // this@run is the parkourData object itself, handed to the add screen.
                        putExtra(StringDecoder.decode(""), this@run)
                    })
                }
            }

            // Observing with this view as owner requires it to be a LifecycleOwner. Each time
            // filter value updates the date label and reloads.
            viewModel.timeFilterLiveData.observe(this@ErrorNoteBooksView) {
                binding.apply {
                    tvDate.text = timeFilterLabel
                }
                reloadNotes()
            }

            viewModel.noteBooksLiveData.observe(this@ErrorNoteBooksView) {

                // For a list, size <= 0 holds only when it is empty; the empty image then replaces
                // the rows.
                if (it.size <= 0) {
                    binding.emptyIv.visibility = View.VISIBLE
                } else binding.emptyIv.visibility = View.GONE

                noteBookAdapter.setList(it)
            }

            binding.apply {
                back.setOnClickListener {
                    activity.finish()
                }

                dateContainer.setOnClickListener {
                    panelVisible = !panelVisible
                    binding.selectDateContainer.visibility = if (panelVisible) View.VISIBLE else View.GONE
                }

                recordWayContainer.setOnClickListener {
                    timeFilterVisible = !timeFilterVisible
                    selectWayContainer.visibility = if (timeFilterVisible) View.VISIBLE else View.GONE
                }

                // Each time option stores its own label first, then passes its FilterTimeMill
                // value to the view model.
                tvAll.setOnClickListener {
                    timeFilterLabel = tvAll.text.toString()
                    viewModel.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.All)
                }

                tvToday.setOnClickListener {
                    timeFilterLabel = tvToday.text.toString()
                    viewModel.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Today)
                }

                tvThreeAgo.setOnClickListener {
                    timeFilterLabel = tvThreeAgo.text.toString()
                    viewModel.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Day3)
                }

                tvWeekAgo.setOnClickListener {
                    timeFilterLabel = tvWeekAgo.text.toString()
                    viewModel.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Week)
                }

                tvMonthAgo.setOnClickListener {
                    timeFilterLabel = tvMonthAgo.text.toString()
                    viewModel.setTimeFilter(ErrorNoteBooksViewModel.FilterTimeMill.Mouth)
                }

                // Record type options call reloadNotes directly, because no LiveData carries the
                // type.
                tvRun.setOnClickListener {
                    recordType = tvRun.text.toString()
                    reloadNotes()
                }

                tvIdiom.setOnClickListener {
                    recordType = tvIdiom.text.toString()
                    reloadNotes()
                }

                tvNative.setOnClickListener {
                    recordType = tvNative.text.toString()
                    reloadNotes()
                }

            }

            setupRecyclerView()
            reloadNotes()

        }
    }

    /**
     * Example: if the stored string is empty or recordType matches no key, noteBooks becomes an
     * empty list and the empty image shows.
     */
    private fun reloadNotes() {
        binding.tvWay.text = recordType
        timeFilterVisible = false
        panelVisible = false
        binding.selectWayContainer.visibility = View.GONE
        binding.selectDateContainer.visibility = View.GONE

        // stored notes of the selected record type
        val old = when (recordType) {
            // when tests branches top to bottom and takes the first match, so the type selects one
            // storage key.
            StringDecoder.decode("") -> viewModel.loadNotesJson(context, viewModel.firstKey)
            StringDecoder.decode("") -> viewModel.loadNotesJson(context, viewModel.secondKey)
            StringDecoder.decode("") -> viewModel.loadNotesJson(context, viewModel.thirdKey)
            else -> ""
        }

        noteBooks = if (old.isNotEmpty()) {
            // The TypeToken keeps the generic element type, so Gson builds ErrorNoteBooksData
            // objects rather than maps.
            val typeToken = object : TypeToken<MutableList<ErrorNoteBooksData>>() {}.type
            Gson().fromJson<MutableList<ErrorNoteBooksData>>(old, typeToken)
        } else mutableListOf<ErrorNoteBooksData>()

        if (noteBooks.size <= 0) {
            binding.emptyIv.visibility = View.VISIBLE
        } else binding.emptyIv.visibility = View.GONE
        noteBookAdapter.setList(noteBooks)
        // The same parsed list goes to both the adapter and the view model.
        viewModel.updateNoteBooks(noteBooks)
    }

    /**
     * Attaches a vertical layout and the adapter, then registers the delete and open handlers.
     */
    private fun setupRecyclerView() {

        binding.rvNoteBooks.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvNoteBooks.adapter = noteBookAdapter

        // Only views registered here fire the child-click listener below.
        noteBookAdapter.addChildClickViewIds(R.id.tvDelete)

        // delete button of an item
        noteBookAdapter.setOnItemChildClickListener { adapter, view, position ->

            val old = when (recordType) {
                StringDecoder.decode("") -> viewModel.firstKey
                StringDecoder.decode("") -> viewModel.secondKey
                StringDecoder.decode("") -> viewModel.thirdKey
                else -> ""
            }
            // position is the row's index in the shown list, passed with the storage key for the
            // view model to remove; the reload then re-reads storage.
            viewModel.deleteNote(context, old, position)

            reloadNotes()
        }

        // The two game screens receive the theme, the number 1, the row position and the note's
        // level. The detail screen receives the theme and the note itself. Any other recordWay
        // does nothing.
        noteBookAdapter.setOnItemClickListener { adapter, view, position ->

            val errorNoteBooksData = adapter.getItem(position) as ErrorNoteBooksData

            when (errorNoteBooksData.recordWay) {

                ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD -> context.startActivity(
                    Intent(context, KnowledgeParkourAnswerActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""), parkourData)
                        putExtra(StringDecoder.decode(""), 1)
                        putExtra(StringDecoder.decode(""), position)
                        putExtra(StringDecoder.decode(""), errorNoteBooksData.level)
                    })

                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD -> context.startActivity(
                    Intent(context, WordPearActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""), parkourData)
                        putExtra(StringDecoder.decode(""), 1)
                        putExtra(StringDecoder.decode(""), position)
                        putExtra(StringDecoder.decode(""), errorNoteBooksData.level)
                    })

                ErrorNoteBooksEnum.NATIVE_LOAD -> context.startActivity(
                    Intent(context, ErrorNoteBooksDetailActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""), parkourData)
                        putExtra(StringDecoder.decode(""), errorNoteBooksData)
                    })

                else -> {}
            }
        }

        // Shows whatever noteBooks holds at once; it is empty until the first reload.
        noteBookAdapter.setList(noteBooks)
    }

    override fun initView() {
        // Registration comes before bindListeners, so events are handled from the first load on.
        EventBus2.getDefault().register(this)
        bindListeners()
    }

    /**
     * Runs on the main thread because it touches views. A null event gives a null receiver, which
     * Kotlin's String?.equals handles without throwing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        if (event?.event.equals(StringDecoder.decode(""))) {
            reloadNotes()
        }
    }

    override fun onRelease() {
        // Pairs with the registration in initView; without it the bus keeps a reference to this
        // view.
        EventBus2.getDefault().unregister(this)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Gson returns null for an empty dataJson, which leaves parkourData null and bindListeners
        // inert.
        parkourData = Gson().fromJson(dataJson, KnowledgeParkourViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onShow() {
    }

    override fun onHide() {

    }
}
