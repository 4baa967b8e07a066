/*
 * Binds match rows into RecyclerView items. submitList swaps in a new list and redraws every row,
 * and each ViewHolder writes the label, the joined categories and a one-line venue and time
 * summary.
 */
package id.my.johanwijanrko.sportsclub.app.ui.pertandingan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.johanwijanrko.sportsclub.app.databinding.ItemPertandinganBinding
import id.my.johanwijanrko.sportsclub.app.network.models.PertandinganDto

class PertandinganAdapter : RecyclerView.Adapter<PertandinganAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by submitList and never changed in place.
     */
    private var items: List<PertandinganDto> = emptyList()

    fun submitList(newItems: List<PertandinganDto>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPertandinganBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemPertandinganBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PertandinganDto) {
            binding.labelText.text = item.label
            // A null category list shows as an empty string; otherwise the entries are joined with
            // a comma and a space.
            binding.cabangText.text = item.cabangKategoris?.joinToString(", ") ?: ""

            // Gabungkan nama venue + tanggal + jam jadi satu baris ringkas.
            val venue = item.venue?.nama ?: "-"
            // Example: venue Hall A, tanggal Sat and jam 09:00 give "Hall A • Sat 09:00". With
            // only jam it gives "Hall A 09:00", and with no venue, date or time it gives just "-".
            val waktu = buildString {
                item.tanggal?.let { append(" • $it") }
                item.jam?.let { append(" $it") }
            }
            binding.venueText.text = "$venue$waktu"
        }
    }
}
