/*
 * Same shape as RegistrasiDetailDto, except players arrive as PemainSummaryDto and the whole list
 * may be null, so callers must handle its absence.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class RegistrasiDto(
    val id: Int,
    @SerializedName("nomor_registrasi") val nomorRegistrasi: String,
    val event: EventDto?,
    @SerializedName("cabang_kategori") val cabangKategori: CabangKategoriDto?,
    @SerializedName("nama_estafet") val namaEstafet: String?,
    val status: String,
    val pemains: List<PemainSummaryDto>?
)
