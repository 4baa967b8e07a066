/*
 * Holds one player's full record as Gson parses it, mapping snake_case JSON keys onto Kotlin
 * properties through SerializedName.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, nama and jenisKelamin are non-null; the rest may be null, and ditolak defaults to
 * false.
 */
data class PemainDetailDto(
    val id: Int,
    @SerializedName("atlet_id") val atletId: Int?,
    val posisi: String?,
    val nama: String,
    @SerializedName("jenis_kelamin") val jenisKelamin: String,
    @SerializedName("tanggal_lahir") val tanggalLahir: String?,
    val nisn: String?,
    @SerializedName("seed_time") val seedTime: String?,
    @SerializedName("seed_time_asal") val seedTimeAsal: String?,
    @SerializedName("foto_url") val fotoUrl: String?,
    @SerializedName("dokumen_identitas_url") val dokumenIdentitasUrl: String?,
    val ditolak: Boolean = false
)
