/*
 * Payment channel entry decoded by Gson, with its admin fee held as a whole-number Long.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class MetodePembayaranDto(
    val id: Int,
    @SerializedName("nama_channel") val namaChannel: String,
    @SerializedName("biaya_admin") val biayaAdmin: Long
)
