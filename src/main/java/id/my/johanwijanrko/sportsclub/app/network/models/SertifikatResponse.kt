/*
 * Gson target for a certificate payload; cabang is the only nullable field, and peringkat and
 * tahun are parsed as integers.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class SertifikatResponse(
    @SerializedName("no_sertifikat") val noSertifikat: String,
    @SerializedName("nama_peserta") val namaPeserta: String,
    val sekolah: String,
    val cabang: String?,
    val peringkat: Int,
    val tahun: Int
)
