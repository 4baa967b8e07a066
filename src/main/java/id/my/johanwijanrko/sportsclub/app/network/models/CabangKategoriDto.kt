/*
 * Describes one category entry parsed by Gson and tied to its event through eventId.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * biayaRegistrasi is a Long, not an Int. kuotaPeserta and sisaKuota are nullable, so either may be
 * null when the JSON omits it.
 */
data class CabangKategoriDto(
    val id: Int,
    @SerializedName("event_id") val eventId: Int,
    val cabang: String,
    val grup: String,
    val kategori: String,
    @SerializedName("jenis_kelamin") val jenisKelamin: String?,
    val label: String,
    val tahun: Int,
    @SerializedName("kelompok_umur") val kelompokUmur: String?,
    @SerializedName("is_estafet") val isEstafet: Boolean,
    @SerializedName("biaya_registrasi") val biayaRegistrasi: Long,
    @SerializedName("kuota_peserta") val kuotaPeserta: Int?,
    @SerializedName("sisa_kuota") val sisaKuota: Int?
)
