/*
 * Small Gson record pairing an id and nomor_registrasi with an optional cabang string.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class RegistrasiOptionDto(
    val id: Int,
    @SerializedName("nomor_registrasi") val nomorRegistrasi: String,
    val cabang: String?
)
