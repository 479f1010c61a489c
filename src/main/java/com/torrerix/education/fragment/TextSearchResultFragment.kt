/*
 * Shows a text-search result screen that shares a SearchViewModel with its host activity and
 * searches for a keyword passed in the fragment arguments once question data arrives. The user can
 * then search again from the text field. Both search paths enforce a per-day limit taken from
 * takePhotoCount, using a timestamp and a count kept in the store returned by
 * MmkvManager.getInstance3. A SearchingDialog stays open while a search runs. It is dismissed when
 * getAnswer3 emits, and cancelling it pops the navigation back stack.
 */
package com.torrerix.education.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.util.SearchConvertUtil
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentTextSearchResultBinding
import com.torrerix.education.dialog.SearchingDialog
import com.torrerix.education.viewmodel.SearchViewModel
import com.relax.game.utils.util.DateTimeUtil
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * Implements CancelCallback so the searching dialog can report a user cancel back to this
 * fragment.
 */
class TextSearchResultFragment : BaseFragment<EducationFragmentTextSearchResultBinding>(),
    SearchingDialog.CancelCallback {
    private var searchingDialog: SearchingDialog? = null
    /**
     * Set in initView to the argument value, or to an empty string when the argument is absent, so
     * it is never null after that point.
     */
    private var keyword: String? = null
    /**
     * Latest value from getQuestions. The click handler reads takePhotoCount from it; while it is
     * null, a click starts no search.
     */
    private var questionsData: SearchQuestionsViewData? = null
    /**
     * Scoped to requireActivity(), so the instance is tied to the host activity rather than to
     * this fragment's lifecycle.
     */
    private val searchViewModel by lazy { ViewModelProvider(requireActivity()).get(SearchViewModel::class.java) }
    private fun showSearchingDialog() {
        // Dismisses any dialog already showing before replacing the reference, so only one dialog
        // is kept at a time.
        if (searchingDialog?.isShowing == true) {
            searchingDialog?.dismiss()
        }
        searchingDialog =
            SearchingDialog(requireContext(), StringDecoder.decode(""), StringDecoder.decode(""), this@TextSearchResultFragment)
        searchingDialog?.show()
    }

    override fun inflateBinding() = EducationFragmentTextSearchResultBinding.inflate(layoutInflater)


    /**
     * Invoked by SearchingDialog when the user cancels; leaves this screen through navigation
     * instead of finishing the activity.
     */
    override fun onCancel() {
        findNavController().popBackStack()
    }

    override fun initView() {
        binding.viewModel = searchViewModel
        binding.lifecycleOwner = this@TextSearchResultFragment
        // Styles the screen from each emission; a null emission only clears questionsData.
        searchViewModel.getQuestions().observe(this@TextSearchResultFragment) { data ->
            questionsData = data
            data?.let {
                // A non-blank background image URL takes precedence over the colour gradient.
                if (!data.bgImgUrl.isNullOrBlank()) {
                    GlideUtils.loadBackground(data.bgImgUrl!!, binding.rootLayout)
                } else {
                    // Color.parseColor throws IllegalArgumentException for unparseable input. For
                    // example, start "#FFFFFF" and end "#000000" fade from white at the top to
                    // black at the bottom.
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(data.bgColorStart ?: StringDecoder.decode("")),
                            Color.parseColor(data.bgColorEnd ?: StringDecoder.decode(""))
                        )
                    )
                    binding.rootLayout.background = gradientDrawable
                }
                binding.tvSearch.setBackgroundColor(Color.parseColor(data.themeColor ?: StringDecoder.decode("")))
                binding.successSure.setBackgroundColor(
                    Color.parseColor(
                        data.themeColor ?: StringDecoder.decode("")
                    )
                )
            }
        }
        // Shown before any search is issued; it is closed by getAnswer3 or by the daily-limit
        // branch.
        showSearchingDialog()
        arguments?.getString(StringDecoder.decode(""))?.let { keyword = it } ?: run { keyword = "" }

        // The emitted value is ignored; any emission closes the dialog.
        searchViewModel.getAnswer3().observe(this@TextSearchResultFragment) {
            if (searchingDialog != null) {
                searchingDialog?.dismiss()
            }
        }
        binding.tvSearch.setOnClickListener {
            // Blank-free input is required; empty text falls through to the toast below.
            if (binding.textSearchTv.text?.toString()?.isNotEmpty() == true) {
                showSearchingDialog()
                // Shadows the keyword field, so a manual search never changes the argument
                // keyword.
                val keyword = SearchConvertUtil.convert(binding.textSearchTv.text?.toString()!!)
                questionsData?.takePhotoCount?.let {
                    // getLong defaults to the current time, so a missing timestamp counts as today
                    // and the count check runs against the default 0.
                    if (DateTimeUtil.isToday(
                            MmkvManager.getInstance3(requireContext()).getLong(
                                StringDecoder.decode(""),
                                System.currentTimeMillis()
                            )
                        )
                    ) {
                        // 当天搜索次数已达上限
                        if (MmkvManager.getInstance3(requireContext()).getInt(StringDecoder.decode(""), 0) >= questionsData?.takePhotoCount!!) {
                            // Example: with takePhotoCount 3 and a stored count of 3 today, this
                            // branch stops the search; with a count of 2, the search runs and the
                            // count becomes 3.
                            searchingDialog?.dismiss()
                            searchViewModel.hideLoading()
                            ToastUtils.showShort(StringDecoder.decode(""))
                            binding.failureTv.text = StringDecoder.decode("")
                            return@setOnClickListener
                        }
                        // The search is issued before the count is written, so the count grows per
                        // request, not per answer.
                        searchViewModel.searchByText(keyword)
                        MmkvManager.getInstance3(requireContext()).putLong(
                            StringDecoder.decode(""),
                            System.currentTimeMillis()
                        )
                        MmkvManager.getInstance3(requireContext()).putInt(
                            StringDecoder.decode(""),
                            MmkvManager.getInstance3(requireContext()).getInt(StringDecoder.decode(""), 0) + 1
                        )
                    } else {
                        // The last search was on an earlier day, so the count restarts at 1, which
                        // includes this search.
                        searchViewModel.searchByText(keyword)
                        MmkvManager.getInstance3(requireContext()).putLong(
                            StringDecoder.decode(""),
                            System.currentTimeMillis()
                        )
                        MmkvManager.getInstance3(requireContext()).putInt(
                            StringDecoder.decode(""),
                            1
                        )
                    }
                }

            } else {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
        /**
         * 数据加载后按传入的关键词搜索
         */
        searchViewModel.getQuestions().observe(this@TextSearchResultFragment) { data ->
            questionsData = data
            data?.let {
                // With a null takePhotoCount, no automatic search is started for this emission.
                if (data.takePhotoCount != null) {
                    if (DateTimeUtil.isToday(
                            MmkvManager.getInstance3(requireContext()).getLong(
                                StringDecoder.decode(""),
                                System.currentTimeMillis()
                            )
                        )
                    ) {
                        if (MmkvManager.getInstance3(requireContext()).getInt(StringDecoder.decode(""), 0) >= questionsData?.takePhotoCount!!) {
                            searchingDialog?.dismiss()
                            searchViewModel.hideLoading()
                            ToastUtils.showShort(StringDecoder.decode(""))
                            binding.failureTv.text = StringDecoder.decode("")
                            // Returns only from this observer call; a later emission runs the
                            // checks again.
                            return@observe
                        }
                        // Uses the field from the arguments, so an empty argument is still
                        // converted and searched.
                        keyword?.let {
                            val keyword = SearchConvertUtil.convert(it)
                            searchViewModel.searchByText(
                                keyword,
                            )
                            MmkvManager.getInstance3(requireContext()).putLong(
                                StringDecoder.decode(""),
                                System.currentTimeMillis()
                            )
                            MmkvManager.getInstance3(requireContext()).putInt(
                                StringDecoder.decode(""),
                                MmkvManager.getInstance3(requireContext())
                                    .getInt(StringDecoder.decode(""), 0) + 1
                            )
                        }
                    } else {
                        // Same new-day reset as the manual path: search, store the time, and set
                        // the count to 1.
                        keyword?.let {
                            val keyword = SearchConvertUtil.convert(it)
                            searchViewModel.searchByText(
                                keyword,
                            )
                            MmkvManager.getInstance3(requireContext()).putLong(
                                StringDecoder.decode(""),
                                System.currentTimeMillis()
                            )
                            MmkvManager.getInstance3(requireContext()).putInt(
                                StringDecoder.decode(""),
                                1
                            )
                        }
                    }
                }
            }
        }
        // Finishes the whole host activity, unlike cancelling the dialog, which only pops the back
        // stack.
        binding.failureCancel.setOnClickListener {
            requireActivity().finish()
        }
        /**
         * 直接退出
         */
        binding.successSure.setOnClickListener {
            requireActivity().finish()
        }
        /**
         * 退出
         */
        binding.back.setOnClickListener {
            requireActivity().finish()
        }
    }
}
