/*
 * Gson-mapped invoice from the network layer, with money amounts as Long, a status string, and
 * optional links to registrations, school team and event.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class InvoiceDto(
    val id: Int,
    @SerializedName("no_invoice") val noInvoice: String,
    val registrasi: InvoiceRegistrasiDto?,
    val registrasis: List<InvoiceLineDto>?,
    @SerializedName("tim_sekolah") val timSekolah: TimSekolahRefDto?,
    val event: EventDto?,
    @SerializedName("jumlah_peserta") val jumlahPeserta: Int?,
    val subtotal: Long,
    @SerializedName("biaya_layanan") val biayaLayanan: Long,
    val total: Long,
    val status: String,
    @SerializedName("bukti_pembayaran_url") val buktiPembayaranUrl: String?,
    @SerializedName("expired_at") val expiredAt: String?
)
