/*
 * Option lists for a form, delivered in one response: events, cabang_kategori entries,
 * metode_pembayaran choices and atlets. The snake_case JSON keys are mapped onto camelCase
 * properties.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class FormOptionsResponse(
    val events: List<EventDto>,
    @SerializedName("cabang_kategori")
    val cabangKategori: List<CabangKategoriDto>,
    @SerializedName("metode_pembayaran")
    val metodePembayaran: List<MetodePembayaranDto>,
    val atlets: List<AtletDto>
)
