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
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse, so
        // bad theme data stops the bind.
        binding.container.setBackgroundColor(Color.parseColor(todoView.viewData.surfaceColor))
        binding.titleText.setTextColor(Color.parseColor(todoView.viewData.themeColor))
        binding.dateText.text = todoView.formatDateRange(
            startMillis = item.startMillis,
            endMillis = item.endMillis,
        )
        binding.titleText.text = item.title
        binding.descriptionText.text = item.description
        // Whitespace-only text also counts as blank, and GONE frees the space; set every bind so
        // reused rows don't keep an old state.
        binding.descriptionText.visibility = if (item.description.isBlank()) View.GONE else View.VISIBLE
        binding.placeText.text = StringDecoder.decode("") + item.place

        // Listeners are set again on each bind so a reused row acts on its current item.
        binding.root.setOnClickListener {
            with(ExtraTodoView) { it.context.startAddActivity(
                viewData = todoView.viewData,
                actionMode = 1,
                todayMillis = item.startMillis,
                entity = item,
            ) }
        }

        binding.removeButton.setOnClickListener {
            todoView.viewModel.removeTodo(item)
        }
    }
}
