/*
 * Lists the given ConsultData in a vertical RecyclerView. Tapping an item opens
 * ConsultContentActivity and passes that item and searchViewData as Gson JSON strings in two
 * extras.
 */
package com.torrerix.education.fragment

import android.content.Intent
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationFragmentRecyclerBinding
import unnamed.StringDecoder

/**
 * 资讯分类列表
 */
class ConsultFragment(
    private val consults: List<ConsultData>,
    private val searchViewData: ConsultSearchViewData
) : BaseFragment<EducationFragmentRecyclerBinding>() {

    /**
     * Created with the fragment and filled in initView.
     */
    private val adapter = ConsultAdapter()

    override fun inflateBinding(): EducationFragmentRecyclerBinding {
        return EducationFragmentRecyclerBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        adapter.setList(consults)
        adapter.setOnItemClickListener { _, _, position ->
            val consultData = consults[position]
            // Items whose content is null, empty or only whitespace do nothing when tapped.
            if (!consultData.content.isNullOrBlank()) {
                val intent = Intent(requireContext(), ConsultContentActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), Gson().toJson(consultData))
                    putExtra(StringDecoder.decode(""), Gson().toJson(searchViewData))
                }
                startActivity(intent)
            }
        }
    }
}
