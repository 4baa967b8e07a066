/*
 * Loads one registration by the id passed in the intent, then the form options, and lets the user
 * edit its cabang category, estafet team name and player rows before sending everything as one
 * multipart update. Control runs onCreate → loadData → loadFormOptions → render, and any failure
 * along that chain shows a toast and finishes the screen. playerRows and the views in
 * playersContainer are kept in step: addPlayerRow and removeRowFromUi change both, then
 * renumberPlayerRows refreshes titles and remove buttons. selectedCabang drives the estafet rules:
 * exactly four rows, no manual adding or removing, and a required team name. File pickers reach
 * their row through pendingPhotoRow and pendingDokumenRow, which are set just before each launch.
 */
package id.my.johanwijanrko.sportsclub.app

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import id.my.johanwijanrko.sportsclub.app.databinding.ActivityEditRegistrasiBinding
import id.my.johanwijanrko.sportsclub.app.databinding.ItemPlayerRowBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.ApiErrorResponse
import id.my.johanwijanrko.sportsclub.app.network.models.CabangKategoriDto
import id.my.johanwijanrko.sportsclub.app.network.models.FormOptionsResponse
import id.my.johanwijanrko.sportsclub.app.network.models.PemainDetailDto
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiDetailDto
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.util.ImageCompressor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Locale

class EditRegistrasiActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_REGISTRASI_ID = "registrasi_id"
    }

    private lateinit var binding: ActivityEditRegistrasiBinding
    /**
     * -1 marks a missing extra; onCreate finishes before any request when the id stays at this
     * value.
     */
    private var registrasiId: Int = -1
    private var detail: RegistrasiDetailDto? = null
    /**
     * Holds only the categories of the registration's event; spinner positions index straight into
     * this list.
     */
    private var cabangOptions: List<CabangKategoriDto> = emptyList()
    private var selectedCabang: CabangKategoriDto? = null
    /**
     * Row order matches view order in playersContainer and gives the index used in the
     * players[index][...] field names on submit.
     */
    private val playerRows = mutableListOf<PlayerRowHolder>()

    /**
     * existingId decides two things: whether removing the row calls deletePemain on the server,
     * and whether players[i][id] is sent on submit.
     */
    private inner class PlayerRowHolder(
        val binding: ItemPlayerRowBinding,
        val existingId: Int?, // null = pemain baru
    ) {
        // The Uri fields hold new picks to upload; the *PathLama fields hold server paths that are
        // sent back unchanged so existing files are kept.
        var photoUri: Uri? = null
        var dokumenUri: Uri? = null
        var selectedAtletId: Int? = null
        var fotoPathLama: String? = null
        var dokumenPathLama: String? = null
    }

    /**
     * Each holds the row whose picker was opened last; the launcher callbacks write their result
     * into that row.
     */
    private var pendingPhotoRow: PlayerRowHolder? = null
    private var pendingDokumenRow: PlayerRowHolder? = null

    /**
     * A null uri means the pick was cancelled, and the row is left as it was.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pendingPhotoRow?.let { row -> row.photoUri = it; row.binding.fotoPreview.setImageURI(it) } }
    }

    private val pickDokumenLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { pendingDokumenRow?.let { row -> row.dokumenUri = it; row.binding.dokumenStatusText.setText("Dokumen dipilih ✓") } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The client must be initialised before any ApiClient.service call in this screen.
        ApiClient.init(TokenStore(applicationContext))

        registrasiId = intent.getIntExtra(EXTRA_REGISTRASI_ID, -1)
        // Returning before inflate leaves binding uninitialised, so no code below may run for a
        // missing id.
        if (registrasiId == -1) { finish(); return }

        binding = ActivityEditRegistrasiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.addPlayerButton.setOnClickListener { addPlayerRow(null) }
        binding.simpanButton.setOnClickListener { simpan() }

        loadData()
    }

    /**
     * First of two chained requests; on success the loading indicator stays visible until
     * loadFormOptions answers.
     */
    private fun loadData() {
        binding.loadingIndicator.visibility = View.VISIBLE
        ApiClient.service.registrasiDetail(registrasiId).enqueue(object : Callback<ApiEnvelope<RegistrasiDetailDto>> {
            override fun onResponse(call: Call<ApiEnvelope<RegistrasiDetailDto>>, response: Response<ApiEnvelope<RegistrasiDetailDto>>) {
                val data = response.body()?.data
                // Needs both an HTTP success and a non-null data field in the envelope; either one
                // missing closes the screen.
                if (response.isSuccessful && data != null) {
                    detail = data
                    loadFormOptions(data)
                } else {
                    binding.loadingIndicator.visibility = View.GONE
                    Toast.makeText(this@EditRegistrasiActivity, "Gagal memuat data pendaftaran.", Toast.LENGTH_LONG).show()
                    finish()
                }
            }

            override fun onFailure(call: Call<ApiEnvelope<RegistrasiDetailDto>>, t: Throwable) {
                binding.loadingIndicator.visibility = View.GONE
                Toast.makeText(this@EditRegistrasiActivity, "Tidak bisa terhubung ke server.", Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    private fun loadFormOptions(detailData: RegistrasiDetailDto) {
        ApiClient.service.registrasiFormOptions().enqueue(object : Callback<FormOptionsResponse> {
            override fun onResponse(call: Call<FormOptionsResponse>, response: Response<FormOptionsResponse>) {
                binding.loadingIndicator.visibility = View.GONE
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    Toast.makeText(this@EditRegistrasiActivity, "Gagal memuat data referensi.", Toast.LENGTH_LONG).show()
                    finish()
                    return
                }
                // When the registration has no event, an option passes only if its eventId is also
                // null.
                cabangOptions = body.cabangKategori.filter { it.eventId == detailData.event?.id }
                render(detailData)
            }

            override fun onFailure(call: Call<FormOptionsResponse>, t: Throwable) {
                binding.loadingIndicator.visibility = View.GONE
                Toast.makeText(this@EditRegistrasiActivity, "Tidak bisa terhubung ke server.", Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    private fun render(d: RegistrasiDetailDto) {
        binding.formSection.visibility = View.VISIBLE
        // Existing players are added before any category is selected, so the four-row cap in
        // addPlayerRow does not apply yet and every saved player is loaded.
        binding.nomorRegistrasiText.setText(d.nomorRegistrasi)

        val labels = cabangOptions.map { it.label }
        binding.cabangSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels)

        // Pemain lama dimuat sebelum cabang dipilih, supaya baris estafet tidak terisi kosong lebih dulu.
        d.pemains.forEach { addPlayerRow(it) }
        if (d.pemains.isEmpty()) addPlayerRow(null)

        val initialIndex = cabangOptions.indexOfFirst { it.id == d.cabangKategori?.id }
        if (initialIndex >= 0) binding.cabangSpinner.setSelection(initialIndex)
        // If the saved category is not in the filtered list, indexOfFirst gives -1, coerceAtLeast
        // turns it into 0 and the first option is used, which matches the spinner's default
        // position; with an empty list getOrNull gives null.
        onCabangChanged(cabangOptions.getOrNull(initialIndex.coerceAtLeast(0)))

        // Attached after the initial selection. A later callback for the same position only
        // repeats onCabangChanged, which changes nothing once rows are already synced.
        binding.cabangSpinner.onItemSelectedListener = simpleItemSelectedListener { position ->
            onCabangChanged(cabangOptions.getOrNull(position))
        }

        binding.namaEstafetInput.setText(d.namaEstafet ?: "")

        syncPlayerRowsForCabang()
    }

    private fun onCabangChanged(cabang: CabangKategoriDto?) {
        selectedCabang = cabang
        binding.namaEstafetGroup.visibility = if (cabang?.isEstafet == true) View.VISIBLE else View.GONE
        syncPlayerRowsForCabang()
    }

    private fun addPlayerRow(existing: PemainDetailDto?) {
        // Untuk estafet, jumlah pemain dikunci — tolak kalau sudah ada 4.
        val cabang = selectedCabang
        // selectedCabang is still null while render loads saved players, so the cap is skipped
        // then, and syncPlayerRowsForCabang trims any excess afterwards.
        if (cabang?.isEstafet == true && playerRows.size >= 4) return

        val rowBinding = ItemPlayerRowBinding.inflate(LayoutInflater.from(this), binding.playersContainer, false)
        val holder = PlayerRowHolder(rowBinding, existing?.id)
        playerRows.add(holder)
        binding.playersContainer.addView(rowBinding.root)

        rowBinding.atletSpinner.visibility = View.GONE // tidak dipakai di flow edit mandiri

        if (existing != null) {
            rowBinding.namaInput.setText(existing.nama)
            rowBinding.tanggalLahirInput.setText(existing.tanggalLahir ?: "")
            rowBinding.nisnInput.setText(existing.nisn ?: "")
            // Any value other than "P", null included, checks genderL.
            if (existing.jenisKelamin == "P") rowBinding.genderP.isChecked = true else rowBinding.genderL.isChecked = true

            holder.fotoPathLama = existing.fotoUrl
            holder.dokumenPathLama = existing.dokumenIdentitasUrl
            if (existing.dokumenIdentitasUrl != null) rowBinding.dokumenStatusText.setText("Dokumen sudah ada")

            // Prefill seed time dari "MM:SS.ss"
            parseSeedTime(existing.seedTime)?.let { (m, s, ss) ->
                rowBinding.seedMInput.setText(m)
                rowBinding.seedSInput.setText(s)
                rowBinding.seedSsInput.setText(ss)
            }
            rowBinding.seedTimeAsalInput.setText(existing.seedTimeAsal ?: "")
        }

        rowBinding.tanggalLahirInput.setOnClickListener { showDatePicker(rowBinding) }
        rowBinding.pickFotoButton.setOnClickListener { pendingPhotoRow = holder; pickImageLauncher.launch("image/*") }
        // Any MIME type may be picked as the identity document.
        rowBinding.pickDokumenButton.setOnClickListener { pendingDokumenRow = holder; pickDokumenLauncher.launch("*/*") }
        rowBinding.removePlayerButton.setOnClickListener { removePlayerRow(holder) }

        renumberPlayerRows()
    }

    /** Parse "MM:SS.ss" → Triple(m, s, ss), atau null kalau kosong/format tidak cocok. */
    private fun parseSeedTime(seedTime: String?): Triple<String, String, String>? {
        if (seedTime.isNullOrBlank()) return null
        // Seconds and hundredths need exactly two digits, so "1:5.3" gives null while "12:05.30"
        // gives ("12", "5", "30").
        val match = Regex("""^(\d+):(\d{2})\.(\d{2})$""").find(seedTime) ?: return null
        val (m, s, ss) = match.destructured
        // Hilangkan padding nol depan.
        return Triple(m.toInt().toString(), s.toInt().toString(), ss.toInt().toString())
    }

    private fun removePlayerRow(holder: PlayerRowHolder) {
        val cabang = selectedCabang
        // Estafet: jumlah pemain dikunci, baris tidak boleh dihapus sama sekali.
        if (cabang?.isEstafet == true) return
        // A single-category registration always keeps at least one row.
        if (playerRows.size <= 1) return

        // Kalau pemain sudah tersimpan di server (punya id), konfirmasi karena langsung DELETE server-side.
        if (holder.existingId != null) {
            AlertDialog.Builder(this)
                .setTitle("Hapus pemain ini?")
                .setMessage("Pemain yang sudah tersimpan akan langsung dihapus dan bisa mengganggu jadwal/seri yang sudah dibuat.")
                .setPositiveButton("Hapus") { _, _ ->
                    // The row leaves the screen only once the server has deleted the player.
                    ApiClient.service.deletePemain(registrasiId, holder.existingId).enqueue(object : Callback<Unit> {
                        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                            if (response.isSuccessful) removeRowFromUi(holder) else showError(response)
                        }
                        override fun onFailure(call: Call<Unit>, t: Throwable) = toast("Tidak bisa terhubung ke server. Coba lagi.")
                    })
                }
                .setNegativeButton("Batal", null)
                .show()
        } else {
            // Pemain baru, belum tersimpan → hapus dari tampilan saja.
            removeRowFromUi(holder)
        }
    }

    /**
     * Removes the view and its holder together, keeping playersContainer and playerRows aligned,
     * then updates titles and buttons.
     */
    private fun removeRowFromUi(holder: PlayerRowHolder) {
        binding.playersContainer.removeView(holder.binding.root)
        playerRows.remove(holder)
        renumberPlayerRows()
    }

    private fun syncPlayerRowsForCabang() {
        val cabang = selectedCabang
        val isEstafet = cabang?.isEstafet == true

        if (isEstafet) {
            // Pads a relay up to exactly 4 rows; rows beyond 4 are dropped from the end, as in the
            // wizard, since a relay's rows can't be removed by hand.
            while (playerRows.size < 4) addPlayerRow(null)
            // Trimming goes through removeRowFromUi, not removePlayerRow, so no confirmation and
            // no deletePemain call happen here; trimmed rows are simply left out of the next
            // submit. Switching back to a single category keeps all four rows.
            while (playerRows.size > 4) removeRowFromUi(playerRows.last())
        }
        renumberPlayerRows()
        // addPlayerRow also refuses a fifth estafet row, so hiding the button is only the visible
        // half of that rule.
        binding.addPlayerButton.visibility = if (isEstafet) View.GONE else View.VISIBLE
    }

    private fun renumberPlayerRows() {
        // Titles are 1-based: the row at index 0 reads "Pemain 1".
        playerRows.forEachIndexed { index, h ->
            h.binding.playerRowTitle.setText("Pemain ${index + 1}")
            // Estafet: baris dikunci, tidak boleh dihapus. Single: sisakan minimal 1 baris.
            h.binding.removePlayerButton.visibility =
                if (selectedCabang?.isEstafet == true || playerRows.size <= 1) View.GONE else View.VISIBLE
        }
    }

    private fun showDatePicker(rowBinding: ItemPlayerRowBinding) {
        // The picker opens ten years before today. DatePickerDialog months are zero-based, so
        // month 2 is written as "03".
        val cal = Calendar.getInstance()
        DatePickerDialog(this, { _, y, m, d ->
            rowBinding.tanggalLahirInput.setText(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d))
        }, cal.get(Calendar.YEAR) - 10, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show()
    }

    // ---- Submit ----

    private fun simpan() {
        // Without a selected category, for example when the event has no options, saving does
        // nothing.
        val cabang = selectedCabang ?: return

        var anyBlank = false
        // The scan stops at the first row missing a name or birth date; one toast covers every
        // row.
        for (row in playerRows) {
            if (row.binding.namaInput.text.isNullOrBlank() || row.binding.tanggalLahirInput.text.isNullOrBlank()) {
                anyBlank = true
                break
            }
        }
        if (anyBlank) {
            toast("Nama dan tanggal lahir tiap pemain wajib diisi.")
            return
        }
        if (cabang.isEstafet && binding.namaEstafetInput.text.isNullOrBlank()) {
            toast("Nama tim estafet wajib diisi.")
            return
        }

        // LinkedHashMap keeps the fields in the order they are put in; a key set twice keeps one
        // value.
        val fields = LinkedHashMap<String, RequestBody>()
        fields["cabang_kategori_id"] = text(cabang.id.toString())
        if (cabang.isEstafet) fields["nama_estafet"] = text(binding.namaEstafetInput.text.toString())

        val parts = mutableListOf<MultipartBody.Part>()
        playerRows.forEachIndexed { index, holder ->
            holder.existingId?.let { fields["players[$index][id]"] = text(it.toString()) }
            fields["players[$index][nama]"] = text(holder.binding.namaInput.text.toString())
            fields["players[$index][jenis_kelamin]"] = text(if (holder.binding.genderP.isChecked) "P" else "L")
            fields["players[$index][tanggal_lahir]"] = text(holder.binding.tanggalLahirInput.text.toString())
            fields["players[$index][nisn]"] = text(holder.binding.nisnInput.text.toString())
            // Seed inputs are sent as typed, empty strings included; no check is made here that
            // they form a valid time.
            fields["players[$index][seed_m]"] = text(holder.binding.seedMInput.text.toString())
            fields["players[$index][seed_s]"] = text(holder.binding.seedSInput.text.toString())
            fields["players[$index][seed_ss]"] = text(holder.binding.seedSsInput.text.toString())
            fields["players[$index][seed_time_asal]"] = text(holder.binding.seedTimeAsalInput.text.toString())

            // Foto baru dikompres dulu; path lama dikirim lewat field _lama.
            holder.fotoPathLama?.let { fields["players[$index][foto_path_lama]"] = text(it) }
            // When compression returns null the new photo is quietly omitted, and foto_path_lama,
            // if any, is still sent.
            holder.photoUri?.let { uri -> uriToPart("players[$index][foto]", uri)?.let { parts += it } }

            holder.dokumenPathLama?.let { fields["players[$index][dokumen_path_lama]"] = text(it) }
            // The document uses anyFileToPart, so it is not passed through the photo compression
            // in uriToPart.
            holder.dokumenUri?.let { uri ->
                ImageCompressor.anyFileToPart(this@EditRegistrasiActivity, uri, "players[$index][dokumen]")
                    ?.let { parts += it }
            }
        }

        // Disabling simpanButton while the request is in flight blocks a second submit until
        // either callback re-enables it.
        setSubmitting(true)
        ApiClient.service.updateRegistrasi(registrasiId, fields, parts).enqueue(object : Callback<ApiEnvelope<RegistrasiDetailDto>> {
            override fun onResponse(call: Call<ApiEnvelope<RegistrasiDetailDto>>, response: Response<ApiEnvelope<RegistrasiDetailDto>>) {
                setSubmitting(false)
                if (response.isSuccessful) {
                    Toast.makeText(this@EditRegistrasiActivity, "Perubahan tersimpan.", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    showError(response)
                }
            }

            override fun onFailure(call: Call<ApiEnvelope<RegistrasiDetailDto>>, t: Throwable) {
                setSubmitting(false)
                toast("Tidak bisa terhubung ke server. Coba lagi.")
            }
        })
    }

    /**
     * Also used after a failed deletePemain, where the fallback text reads as a save error.
     */
    private fun showError(response: Response<*>) {
        // errorBody().string() consumes the body, so it is read only once here.
        val raw = response.errorBody()?.string()
        val parsed = raw?.let {
            // A body that is not valid JSON for ApiErrorResponse gives null, and the fallback text
            // is shown.
            try { Gson().fromJson(it, ApiErrorResponse::class.java) } catch (_: Exception) { null }
        }
        // Field errors come first: {"errors":{"nama":["a","b"]}} gives two lines. message is used
        // only when errors is null; an empty errors map gives no lines and the fallback.
        val messages = parsed?.errors?.values?.flatten() ?: listOfNotNull(parsed?.message)
        binding.bannerErrorText.text = messages.joinToString("\n").ifBlank { "Gagal menyimpan perubahan." }
        binding.bannerErrorText.visibility = View.VISIBLE
    }

    /**
     * Wraps a value as a text/plain part so it can go into the multipart field map.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Photos are compressed by ImageCompressor.compressToPart; a null result is dropped by the
     * caller.
     */
    private fun uriToPart(partName: String, uri: Uri): MultipartBody.Part? {
        return ImageCompressor.compressToPart(this, uri, partName)
    }

    private fun setSubmitting(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        binding.simpanButton.isEnabled = !loading
    }

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * onNothingSelected does nothing, so selectedCabang keeps its previous value.
     */
    private fun simpleItemSelectedListener(onSelected: (Int) -> Unit): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onSelected(position)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
