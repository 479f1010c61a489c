/*
 * Shows each string of a list as one RecyclerView row, inflating a row binding per holder and
 * setting its text on bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.databinding.StringlistitemBinding

class StringListAdapter(itemList: List<String>) :
    RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    /**
     * Holds the caller's list itself, so later changes show only after the adapter is notified.
     */
    private val items = itemList


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached here because RecyclerView adds it itself.
        val binding = StringlistitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(private val binding: StringlistitemBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(item: String) {
            binding.text.setText(item)
        }
    }
}
