/*
 * Carries four integer counts from one JSON response, each read from its stat_-prefixed key
 * through SerializedName.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class BerandaResponse(
    @SerializedName("stat_peserta") val statPeserta: Int,
    @SerializedName("stat_pelatih") val statPelatih: Int,
    @SerializedName("stat_sekolah") val statSekolah: Int,
    @SerializedName("stat_kabupaten") val statKabupaten: Int,
)
