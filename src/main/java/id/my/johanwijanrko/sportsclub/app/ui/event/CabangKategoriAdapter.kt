/*
 * Binds a list of catalog DTOs into RecyclerView rows. submitList swaps in a whole new list and
 * redraws every row, onCreateViewHolder inflates one row layout, and ViewHolder.bind fills its
 * views from one DTO and wires the button to the callback passed at construction.
 */
package id.my.johanwijanrko.sportsclub.app.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.johanwijanrko.sportsclub.app.databinding.ItemCabangKategoriBinding
import id.my.johanwijanrko.sportsclub.app.network.models.CabangKategoriDto
import java.text.NumberFormat
import java.util.Locale

/**
 * RecyclerView adapter for cabang+kategori catalog entries. Each row shows the
 * category label, year, fee, age group, remaining quota, and a "Daftar" button —
 * tapping it forwards the row to [onDaftar].
 */
class CabangKategoriAdapter(
    private val onDaftar: (CabangKategoriDto) -> Unit,
) : RecyclerView.Adapter<CabangKategoriAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by submitList; it starts empty, so getItemCount is 0 until the first
     * submit.
     */
    private var items: List<CabangKategoriDto> = emptyList()

    fun submitList(newItems: List<CabangKategoriDto>) {
        items = newItems
        // There is no per-item diffing, so every visible row rebinds on each submit, even when
        // only one entry changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCabangKategoriBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemCabangKategoriBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CabangKategoriDto) {
            // The Indonesian locale groups thousands with dots, so a fee of 150000 shows as
            // 150.000.
            val rupiahFormat = NumberFormat.getNumberInstance(Locale("in", "ID"))
            val fee = rupiahFormat.format(item.biayaRegistrasi)

            binding.labelText.text = item.label
            binding.detailText.text = buildString {
                append("Tahun ").append(item.tahun)
                append(" • Rp ").append(fee)
                // A null or blank age group adds no trailing separator, so the line then ends at
                // the fee, e.g. "Tahun <tahun> • Rp 150.000".
                if (!item.kelompokUmur.isNullOrBlank()) {
                    append(" • ").append(item.kelompokUmur)
                }
            }
            // Order matters: a null quota reads as unlimited whatever sisaKuota holds, zero
            // remaining reads as full, and otherwise 3 left of 20 shows "Sisa kuota: 3/20".
            binding.kuotaText.text = when {
                item.kuotaPeserta == null -> "Kuota tidak dibatasi"
                item.sisaKuota == 0 -> "Kuota penuh"
                else -> "Sisa kuota: ${item.sisaKuota}/${item.kuotaPeserta}"
            }
            // Set on every bind so that a recycled holder never keeps a listener pointing at the
            // item it showed before.
            binding.daftarButton.setOnClickListener { onDaftar(item) }
        }
    }
}
