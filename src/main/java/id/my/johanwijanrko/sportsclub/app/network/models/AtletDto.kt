/*
 * Holds one athlete record that Gson parses from JSON. SerializedName maps each snake_case key to
 * its camelCase property.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

import com.google.gson.annotations.SerializedName

/**
 * Properties without an annotation must match their JSON key exactly. Nullable ones stay null when
 * the key is missing or null.
 */
data class AtletDto(
    val id: Int,
    val nama: String,
    @SerializedName("jenis_kelamin") val jenisKelamin: String,
    @SerializedName("tanggal_lahir") val tanggalLahir: String?,
    val nisn: String?,
    val nik: String?,
    @SerializedName("asal_sekolah") val asalSekolah: String?,
    @SerializedName("alamat_ktp") val alamatKtp: String?,
    val kota: String?,
    val kecamatan: String?,
    @SerializedName("alamat_domisili") val alamatDomisili: String?,
    @SerializedName("no_hp") val noHp: String?,
    val whatsapp: String?,
    val email: String?,
    @SerializedName("tinggi_cm") val tinggiCm: Int?,
    @SerializedName("berat_kg") val beratKg: Int?
)
