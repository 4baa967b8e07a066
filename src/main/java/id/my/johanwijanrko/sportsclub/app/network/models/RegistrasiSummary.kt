/*
 * Minimal Gson record with only the id and nomor_registrasi key.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class RegistrasiSummary(
    val id: Int,
    @SerializedName("nomor_registrasi") val nomorRegistrasi: String
)
