/*
 * Lets the user put a list of plans in a new order by dragging. initView reads the plans as JSON
 * from the intent, applies the background settings and shows the plans through PlanAdapter. Each
 * drag move swaps entries in the same list the adapter holds. The done button then turns that list
 * back into JSON for the result.
 */
package com.torrerix.component.activity

import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.PlanAdapter
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.ComponentActivitySortBinding
import java.util.Collections
import unnamed.BackgroundBinder
import unnamed.StringDecoder

/** Puts the plans in another order by dragging them; hands the list back with result 100. */
class SortActivity : BaseActivity<ComponentActivitySortBinding>() {

    override fun inflateBinding() = ComponentActivitySortBinding.inflate(layoutInflater)

    override fun initView() {
        // The declared type is nullable because Gson returns null when the extra is missing.
        val plans: ArrayList<CalenderData.Plan>? = Gson().fromJson(
            intent.getStringExtra(StringDecoder.decode("")),
            object : TypeToken<ArrayList<CalenderData.Plan>>() {}.type
        )
        if (plans == null) {
            finish()
            return
        }
        // Missing background extras become empty strings rather than null.
        val background = BaseJsonViewData().apply {
            bgImgUrl = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            bgColorStart = intent.getStringExtra(StringDecoder.decode("")) ?: ""
            bgColorEnd = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        }
        BackgroundBinder.bindBackground(background, binding.root)
        val adapter = PlanAdapter(this, plans)
        binding.rvSort.layoutManager = LinearLayoutManager(this)
        binding.rvSort.adapter = adapter
        // Rows can be dragged up and down only; the swipe directions are 0, so rows cannot be
        // swiped away.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // The swap acts on plans itself rather than a copy, which keeps the adapter's rows
                // and the returned list in step.
                Collections.swap(plans, from.bindingAdapterPosition, to.bindingAdapterPosition)
                adapter.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }).attachToRecyclerView(binding.rvSort)
        binding.btnDone.setOnClickListener {
            setResult(100, Intent().putExtra(StringDecoder.decode(""), Gson().toJson(plans)))
            finish()
        }
    }
}
