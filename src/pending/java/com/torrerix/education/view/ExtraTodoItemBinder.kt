package com.torrerix.education.view

import android.graphics.Color
import android.view.View
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExtraTodoEntity
import com.torrerix.education.databinding.EducationItemExtraTodoBinding
import unnamed.StringDecoder

class ExtraTodoItemBinder(
    private val todoView: ExtraTodoView,
) : (BindingAdapter<ExtraTodoEntity, EducationItemExtraTodoBinding>, EducationItemExtraTodoBinding, ExtraTodoEntity, Int) -> Unit {
    override fun invoke(
        adapter: BindingAdapter<ExtraTodoEntity, EducationItemExtraTodoBinding>,
        binding: EducationItemExtraTodoBinding,
        item: ExtraTodoEntity,
        position: Int,
    ) {
        binding.container.setBackgroundColor(Color.parseColor(todoView.viewDataOf().surfaceColor))
        binding.titleText.setTextColor(Color.parseColor(todoView.viewDataOf().themeColor))
        binding.dateText.text = todoView.formatRange(
            startMillis = item.startMillis,
            endMillis = item.endMillis,
        )
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        binding.descriptionText.visibility = if (item.description.isBlank()) View.GONE else View.VISIBLE
        binding.placeText.text = StringDecoder.decode("") + item.place

        binding.root.setOnClickListener {
            ExtraTodoView.startAddActivity(
                context = it.context,
                data = todoView.viewDataOf(),
                type = 1,
                initialDateMillis = item.startMillis,
                editing = item,
            )
        }

        binding.removeButton.setOnClickListener {
            todoView.viewModelOf().deleteTodo(item)
        }
    }
}
