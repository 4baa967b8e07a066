/*
 * One registration line inside an invoice, decoded by Gson, with its category, per-entry price,
 * subtotal and nested player and coach lists.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * The price and count fields are nullable, so callers must handle a line that has no pricing.
 */
data class InvoiceLineDto(
    @SerializedName("nomor_registrasi") val nomorRegistrasi: String,
    val status: String,
    @SerializedName("cabang_kategori") val cabangKategori: CabangKategoriDto?,
    @SerializedName("jumlah_peserta") val jumlahPeserta: Int?,
    @SerializedName("harga_per_entri") val hargaPerEntri: Long?,
    val subtotal: Long?,
    val pemains: List<PemainDetailDto>?,
    val pelatihs: List<PelatihRefDto>?
)
