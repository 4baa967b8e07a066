/*
 * Reads the remaining quota from the sisa_kuota key, null when absent.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class QuotaResponse(
    @SerializedName("sisa_kuota")
    val sisaKuota: Int?
)
