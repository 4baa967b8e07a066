/*
 * Gson-decoded registration reference on an invoice, holding its number plus an optional category
 * and event.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

data class InvoiceRegistrasiDto(
    @SerializedName("nomor_registrasi") val nomorRegistrasi: String,
    @SerializedName("cabang_kategori") val cabangKategori: CabangKategoriDto?,
    val event: EventDto?
)
