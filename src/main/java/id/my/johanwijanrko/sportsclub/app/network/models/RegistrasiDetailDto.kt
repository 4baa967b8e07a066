/*
 * Holds one registration as Gson builds it from JSON, with snake_case keys mapped by
 * SerializedName and full player details in a non-null list.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class RegistrasiDetailDto(
    val id: Int,
    @SerializedName("nomor_registrasi") val nomorRegistrasi: String,
    val event: EventDto?,
    @SerializedName("cabang_kategori") val cabangKategori: CabangKategoriDto?,
    @SerializedName("nama_estafet") val namaEstafet: String?,
    val status: String,
    val pemains: List<PemainDetailDto>
)
