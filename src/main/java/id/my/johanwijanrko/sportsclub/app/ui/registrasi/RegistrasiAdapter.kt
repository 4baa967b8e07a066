/*
 * Shows each registration as a row with its category label, registration number, a detail line and
 * a colored status pill. The detail line joins the event name, the player count and an optional
 * relay name. The list is replaced whole through submitList, which redraws every row. The view
 * holder binds one item and wires the edit callback, and shows the delete button only when the
 * adapter was given a delete callback.
 */
package id.my.johanwijanrko.sportsclub.app.ui.registrasi

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.johanwijanrko.sportsclub.app.databinding.ItemRegistrasiBinding
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiDto

class RegistrasiAdapter(
    private val onEdit: (RegistrasiDto) -> Unit,
    private val onHapus: ((RegistrasiDto) -> Unit)?,
) : RecyclerView.Adapter<RegistrasiAdapter.ViewHolder>() {

    private var items: List<RegistrasiDto> = emptyList()

    /**
     * There is no diffing: the caller must pass the full current list, and notifyDataSetChanged
     * rebinds every visible row even if only one changed.
     */
    fun submitList(newItems: List<RegistrasiDto>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRegistrasiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemRegistrasiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RegistrasiDto) {
            binding.labelText.text = item.cabangKategori?.label ?: "-"
            binding.nomorText.text = item.nomorRegistrasi

            // A null player list counts as zero, so the line reads like "Event A • 0 pemain"; a
            // missing event shows "-".
            val jumlahPemain = item.pemains?.size ?: 0
            val eventName = item.event?.nama ?: "-"
            binding.detailText.text = buildString {
                append(eventName)
                append(" • ")
                append("$jumlahPemain pemain")
                // A blank relay name is treated like null, so no trailing separator is added.
                val estafet = item.namaEstafet?.takeIf { it.isNotBlank() }
                if (estafet != null) {
                    append(" • ")
                    append(estafet)
                }
            }

            // Any status other than the two known values, including null, falls to the waiting
            // label, so unknown server states look pending.
            val (label, color) = when (item.status) {
                "terverifikasi" -> "Terverifikasi" to Color.parseColor("#1E7A56")
                "ditolak" -> "Ditolak" to Color.parseColor("#C0392B")
                else -> "Menunggu" to Color.parseColor("#B8860B")
            }
            binding.statusPill.text = label
            binding.statusPill.setBackgroundColor(color)

            binding.editButton.setOnClickListener { onEdit(item) }
            // The button state depends on the adapter, not the item, so every row of one adapter
            // shows or hides it alike.
            if (onHapus != null) {
                binding.hapusButton.visibility = android.view.View.VISIBLE
                binding.hapusButton.setOnClickListener { onHapus.invoke(item) }
            } else {
                binding.hapusButton.visibility = android.view.View.GONE
            }
        }
    }
}
