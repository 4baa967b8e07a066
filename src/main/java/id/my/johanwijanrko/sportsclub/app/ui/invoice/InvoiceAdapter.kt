package id.my.johanwijanrko.sportsclub.app.ui.invoice

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.johanwijanrko.sportsclub.app.databinding.ItemInvoiceBinding
import id.my.johanwijanrko.sportsclub.app.network.models.InvoiceDto
import id.my.johanwijanrko.sportsclub.app.network.models.InvoiceLineDto
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each row shows the team name (or a fallback label), the invoice number and
 * event, a per-registration breakdown, the invoice total, a colored status pill
 * and a hint about the payment receipt.
 *
 * "Upload bukti transfer" button shown for `menunggu` invoices; taps go to
 * [onUploadBukti].
 *
 * "Beli Ulang" button shown for `dibatalkan` invoices and for `menunggu` invoices
 * whose expiry date has passed (expired_at < today); taps go to [onReorder].
 */
class InvoiceAdapter(
    /** Called with the tapped invoice DTO when the user taps Upload / Ganti Bukti Transfer. */
    private val onUploadBukti: (InvoiceDto) -> Unit,
    /** Called with the tapped invoice DTO when the user taps Beli Ulang. */
    private val onReorder: (InvoiceDto) -> Unit,
) : RecyclerView.Adapter<InvoiceAdapter.ViewHolder>() {

    private var items: List<InvoiceDto> = emptyList()

    /**
     * Replaces the whole list and redraws every row, so callers must pass the full current list.
     */
    fun submitList(newItems: List<InvoiceDto>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInvoiceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(
        private val binding: ItemInvoiceBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InvoiceDto) {
            // Indonesian grouping uses dots, so 250000 formats as "250.000".
            val rupiahFormat = NumberFormat.getNumberInstance(Locale("in", "ID"))

            // ── Row 1: label (team name / fallback) ─────────────────────────
            binding.labelText.text = when {
                // The team name wins. Next comes the single registration's category label. The
                // invoice number is the last resort, including when that label is null.
                item.timSekolah?.nama != null -> item.timSekolah.nama
                item.registrasi != null -> item.registrasi.cabangKategori?.label
                    ?: item.noInvoice
                else -> item.noInvoice
            }

            // ── Row 2: no_invoice + event nama ──────────────────────────────
            binding.noInvoiceText.text = buildString {
                append(item.noInvoice)
                if (item.event?.nama != null) {
                    append(" • ")
                    append(item.event.nama)
                }
            }

            // ── Row 3: rincian breakdown (per-registration line items) ───────
            // Invoices with registrasis get one line per registration; otherwise
            // fall back to the single registrasi's category label.
            val rincianLines: List<InvoiceLineDto> = item.registrasis ?: emptyList()
            // A null or empty registrasis list both take the single-registration fallback below.
            binding.rincianText.text = if (rincianLines.isNotEmpty()) {
                buildString {
                    rincianLines.forEachIndexed { idx, reg ->
                        if (idx > 0) append('\n')
                        // Rejected lines print only the notice and never show price math.
                        val isRejected = reg.status == "ditolak"
                        val label = reg.cabangKategori?.label ?: reg.nomorRegistrasi
                        append(label)
                        if (isRejected) {
                            // Rejected line — notice only, no math.
                            append("  — DITOLAK")
                        } else {
                            // Live line: "N peserta × Rp X = Rp Y"
                            val orang = reg.jumlahPeserta ?: 0
                            val harga = reg.hargaPerEntri ?: 0L
                            val sub = reg.subtotal ?: 0L
                            append("\n   ")
                            append(orang)
                            append(" peserta × ")
                            append(formatRupiah(rupiahFormat, harga))
                            append(" = ")
                            append(formatRupiah(rupiahFormat, sub))
                        }
                        // Pelatih name if available.
                        val pelatih = reg.pelatihs?.firstOrNull()
                        if (pelatih != null) {
                            append("\n   Pelatih: ")
                            append(pelatih.nama)
                        }
                    }
                    // Subtotal + Biaya layanan summary block at the bottom.
                    append('\n')
                    append('\n')
                    append("Subtotal: ")
                    append(formatRupiah(rupiahFormat, item.subtotal))
                    append("   •   Biaya layanan: ")
                    append(formatRupiah(rupiahFormat, item.biayaLayanan))
                }
            } else {
                // Single-registration fallback: use registrasi.cabangKategori.label.
                item.registrasi?.cabangKategori?.label ?: ""
            }
            // Hidden when neither the breakdown nor the fallback label produced any text.
            binding.rincianText.visibility =
                if (binding.rincianText.text.isNullOrBlank()) View.GONE else View.VISIBLE

            // ── Row 4: total ─────────────────────────────────────────────────
            binding.totalText.text = "Total: ${formatRupiah(rupiahFormat, item.total)}"

            // ── Row 5: status pill ───────────────────────────────────────────
            val (statusLabel, pillColor) = when (item.status) {
                "lunas" -> "Lunas" to Color.parseColor("#1E7A56")
                "dibatalkan" -> "Dibatalkan" to Color.parseColor("#C0392B")
                else -> "Menunggu" to Color.parseColor("#B8860B")
            }
            binding.statusPill.text = statusLabel
            binding.statusPill.setBackgroundColor(pillColor)

            // ── Row 6: bukti pembayaran hint ─────────────────────────────────
            // Text depends on whether the invoice is paid, a bukti transfer has
            // been uploaded, or nothing has been uploaded yet.
            binding.buktiStatusText.text = when {
                item.status == "lunas" ->
                    "Pembayaran sudah dikonfirmasi."
                item.buktiPembayaranUrl != null ->
                    "Bukti transfer sudah diunggah, menunggu verifikasi panitia."
                item.status == "menunggu" ->
                    "Belum ada bukti transfer diunggah."
                else -> ""
            }

            // ── Row 7: Upload / Ganti Bukti Transfer button ──────────────────
            // Shown only for `menunggu` invoices. Label adapts based on whether
            // a receipt was already uploaded (Ganti Bukti Transfer) or not yet
            // (Upload Bukti Transfer). No expiry check here.
            val canUpload = item.status == "menunggu"
            binding.uploadBuktiButton.visibility = if (canUpload) View.VISIBLE else View.GONE
            // The label is set even while the button is hidden, so a recycled row never keeps the
            // previous invoice's label.
            binding.uploadBuktiButton.text = if (item.buktiPembayaranUrl != null)
                "Ganti Bukti Transfer" else "Upload Bukti Transfer"
            // Listeners are reassigned on every bind so a recycled holder passes its current
            // invoice.
            binding.uploadBuktiButton.setOnClickListener { onUploadBukti(item) }

            // ── Row 8: Beli Ulang button ─────────────────────────────────────
            // Shown for `dibatalkan` invoices OR `menunggu` invoices whose expiry
            // date has passed (expired_at < today).
            val isExpiredMenunggu = item.status == "menunggu" && isExpired(item.expiredAt)
            // An expired menunggu invoice shows both the upload button and this button.
            val showReorder = item.status == "dibatalkan" || isExpiredMenunggu
            binding.reorderButton.visibility = if (showReorder) View.VISIBLE else View.GONE
            binding.reorderButton.setOnClickListener { onReorder(item) }
        }

        private fun formatRupiah(fmt: NumberFormat, amount: Long): String =
            "Rp ${fmt.format(amount)}"

        /**
         * Returns true when the date part (first 10 characters, `yyyy-MM-dd`) of
         * [expiredAt] is strictly before today's date, compared as strings.
         * Null or shorter values count as not expired.
         */
        private fun isExpired(expiredAt: String?): Boolean {
            if (expiredAt == null || expiredAt.length < 10) return false
            // Locale.US keeps ASCII digits, so the string comparison below lines up with the
            // stored date. "Today" follows the device's default time zone.
            val dayFmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val today = dayFmt.format(Date())
            // Zero-padded yyyy-MM-dd strings sort in date order, so -09-30 sorts before -10-01. An
            // expiry date equal to today is not yet expired.
            return expiredAt.take(10) < today
        }
    }
}
