/*
 * Holds directory rows in an in-memory list for a RecyclerView. submitList replaces the whole list
 * and redraws everything, while appendList adds rows at the end and reports only the new range.
 * Each row shows the label and hides the sublabel when it is null or blank.
 */
package id.my.johanwijanrko.sportsclub.app.ui.direktori

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.johanwijanrko.sportsclub.app.databinding.ItemDirektoriBinding
import id.my.johanwijanrko.sportsclub.app.network.models.DirektoriItem

class DirektoriAdapter : RecyclerView.Adapter<DirektoriAdapter.ViewHolder>() {

    private val items = mutableListOf<DirektoriItem>()

    fun submitList(newItems: List<DirektoriItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun appendList(moreItems: List<DirektoriItem>) {
        // The old size is taken before adding, so it is the first inserted position. Example: 20
        // rows plus 10 gives inserted positions 20 to 29.
        val start = items.size
        items.addAll(moreItems)
        notifyItemRangeInserted(start, moreItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDirektoriBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    class ViewHolder(private val binding: ItemDirektoriBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DirektoriItem) {
            binding.labelText.text = item.label
            binding.sublabelText.text = item.sublabel
            // The line is hidden when there is no text, so it leaves no empty gap.
            binding.sublabelText.visibility = if (item.sublabel.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
