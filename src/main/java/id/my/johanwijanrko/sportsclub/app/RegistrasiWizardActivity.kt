/*
 * Runs a four-step team registration form. It fetches the form options (events, categories,
 * athletes, payment methods) once, fills the spinners from them and adds player rows. It then
 * moves through the steps with per-step checks, sends everything as one multipart request, and
 * shows either the registration number or the server's errors. The selected category
 * (`selectedCabang`) and the `playerRows` list are shared state. Category changes resize the
 * player list, and the cost summary is recomputed whenever players, category or payment method
 * change. Nothing works until `loadFormOptions` succeeds, because step 1 setup and the first
 * player row are created only in its success callback.
 */
package id.my.johanwijanrko.sportsclub.app

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import id.my.johanwijanrko.sportsclub.app.databinding.ActivityRegistrasiWizardBinding
import id.my.johanwijanrko.sportsclub.app.databinding.ItemPlayerRowBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiEnvelope
import id.my.johanwijanrko.sportsclub.app.network.models.ApiErrorResponse
import id.my.johanwijanrko.sportsclub.app.network.models.AtletDto
import id.my.johanwijanrko.sportsclub.app.network.models.CabangKategoriDto
import id.my.johanwijanrko.sportsclub.app.network.models.FormOptionsResponse
import id.my.johanwijanrko.sportsclub.app.network.models.RegistrasiSummary
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.util.ImageCompressor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wizard daftar 4 langkah:
 * 1) Pilih event, cabang_kategori, nama tim (+nama estafet).
 * 2) Coach? Ya → nama/no HP/email/foto coach. Tidak → field coach disembunyikan.
 * 3) Daftar pemain (1+ / persis 4 untuk estafet).
 * 4) Ringkasan biaya + pilih metode pembayaran → submit → tampil nomor registrasi.
 *
 * Pilihan cabang di Langkah 1 langsung menyesuaikan jumlah pemain (bebas vs 4),
 * nama estafet, dan info kuota.
 */
class RegistrasiWizardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegistrasiWizardBinding
    private lateinit var tokenStore: TokenStore

    /**
     * Stays null until the options request succeeds; `updateSummary`, `addPlayerRow` and `submit`
     * read it and fall back or return early while it is null.
     */
    private var formOptions: FormOptionsResponse? = null
    /**
     * Drives the relay rules: when `isEstafet` is true, the player list is held at exactly 4 rows
     * and the relay team name becomes required.
     */
    private var selectedCabang: CabangKategoriDto? = null

    /**
     * Always kept between 1 and 4 by `goToStep`, which ignores out-of-range targets.
     */
    private var currentStep = 1
    /**
     * List order matches the order of views in `playersContainer`, and each row's position becomes
     * the `[index]` in the submitted field names.
     */
    private val playerRows = mutableListOf<PlayerRowHolder>()

    // Foto coach / foto pemain yang sedang dipilih
    private var pendingPhotoRow: PlayerRowHolder? = null
    /**
     * The image picker is shared by the coach and the player rows, so this flag and
     * `pendingPhotoRow` record which target the next picked image belongs to.
     */
    private var pendingPhotoIsCoach = false
    private var pendingDokumenRow: PlayerRowHolder? = null
    private var coachPhotoUri: Uri? = null

    /**
     * A null uri (the user cancelled) leaves any earlier choice in place; a picked image is both
     * stored for upload and shown as a preview.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            if (pendingPhotoIsCoach) {
                coachPhotoUri = uri
                binding.coachFotoPreview.setImageURI(uri)
            } else {
                pendingPhotoRow?.let { row ->
                    row.photoUri = uri
                    row.binding.fotoPreview.setImageURI(uri)
                }
            }
        }
    }

    private val pickDokumenLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            pendingDokumenRow?.let { row ->
                row.dokumenUri = uri
                row.binding.dokumenStatusText.setText("Dokumen dipilih ✓")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenStore = TokenStore(applicationContext)
        // The API client is initialised with the token store before any request is made from this
        // screen.
        ApiClient.init(tokenStore)
        binding = ActivityRegistrasiWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.addPlayerButton.setOnClickListener { addPlayerRow() }
        binding.coachChoiceGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.coachFieldsGroup.visibility = if (checkedId == R.id.coachYes) View.VISIBLE else View.GONE
        }
        binding.coachPickFotoButton.setOnClickListener {
            pendingPhotoIsCoach = true
            pickImageLauncher.launch("image/*")
        }
        binding.backButton.setOnClickListener { goToStep(currentStep - 1) }
        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.finishButton.setOnClickListener { finish() }

        // Called last, so every listener is already wired before the async response can call
        // `setupStep1` and `goToStep`.
        loadFormOptions()
    }

    private fun loadFormOptions() {
        binding.loadingIndicator.visibility = View.VISIBLE
        ApiClient.service.registrasiFormOptions().enqueue(object : Callback<FormOptionsResponse> {
            override fun onResponse(call: Call<FormOptionsResponse>, response: Response<FormOptionsResponse>) {
                binding.loadingIndicator.visibility = View.GONE
                val data = response.body()
                // Without form options the wizard has nothing to offer, so a non-2xx status, an
                // empty body or a network failure all close the screen after a toast.
                if (!response.isSuccessful || data == null) {
                    Toast.makeText(this@RegistrasiWizardActivity, "Gagal memuat data formulir.", Toast.LENGTH_LONG).show()
                    finish()
                    return
                }
                formOptions = data
                // `setupStep1` already calls `onCabangChanged`, which fills a relay category with
                // 4 rows; the next `addPlayerRow` then returns early. For other categories the
                // list is still empty at this point, so exactly one blank row is added.
                setupStep1(data)
                // Mulai dengan baris pemain kosong
                addPlayerRow()
                goToStep(1)
            }

            override fun onFailure(call: Call<FormOptionsResponse>, t: Throwable) {
                binding.loadingIndicator.visibility = View.GONE
                Toast.makeText(this@RegistrasiWizardActivity, "Tidak bisa terhubung ke server.", Toast.LENGTH_LONG).show()
                finish()
            }
        })
    }

    // --- STEP 1 -------------------------------------------------------------

    private fun setupStep1(options: FormOptionsResponse) {
        binding.eventSpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, options.events.map { it.nama },
        )

        binding.cabangSpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item, options.cabangKategori.map { it.label },
        )
        // Pilih cabang sesuai extra jika ada
        val preselectId = intent.getIntExtra(EXTRA_CABANG_KATEGORI_ID, -1)
        // The extra defaults to -1. When no category has that id, the index is -1 and the first
        // category is used instead; with an empty category list, `getOrNull(0)` passes null.
        val preselectIndex = options.cabangKategori.indexOfFirst { it.id == preselectId }
        if (preselectIndex >= 0) binding.cabangSpinner.setSelection(preselectIndex)
        // Called directly so that the relay group, quota text and player rows match the initial
        // selection even before the listener below is attached.
        onCabangChanged(options.cabangKategori.getOrNull(if (preselectIndex >= 0) preselectIndex else 0))

        binding.cabangSpinner.onItemSelectedListener = simpleItemSelectedListener { position ->
            onCabangChanged(options.cabangKategori.getOrNull(position))
        }

        // Each label adds the admin fee, e.g. a channel with fee 4000 shows as "<name> (+Rp
        // 4.000)".
        binding.metodeSpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            options.metodePembayaran.map { "${it.namaChannel} (+Rp ${formatRupiah(it.biayaAdmin)})" },
        )
        binding.metodeSpinner.onItemSelectedListener = simpleItemSelectedListener { updateSummary() }
    }

    /**
     * A null category hides the relay field and clears the quota text; `updateSummary` then
     * returns without changing the summary.
     */
    private fun onCabangChanged(cabang: CabangKategoriDto?) {
        selectedCabang = cabang
        binding.namaEstafetGroup.visibility = if (cabang?.isEstafet == true) View.VISIBLE else View.GONE
        binding.kuotaInfoText.text = cabang?.let {
            val kuota = it.kuotaPeserta
            // A null `kuotaPeserta` means no limit. Otherwise remaining and total are shown, e.g.
            // "Sisa kuota: 3/20".
            if (kuota == null) "Kuota tidak dibatasi." else "Sisa kuota: ${it.sisaKuota}/$kuota"
        } ?: ""
        // Sesuaikan jumlah baris pemain dengan aturan cabang/estafet.
        syncPlayerRowsForCabang()
        updateSummary()
    }

    // --- STEP 3: PEMAIN -----------------------------------------------------

    private fun addPlayerRow() {
        // Rows can be added freely for normal categories but are capped at 4 for relay. This cap
        // is also what stops the loop in `syncPlayerRowsForCabang`.
        val estafet = selectedCabang?.isEstafet == true
        if (estafet && playerRows.size >= 4) return

        val rowBinding = ItemPlayerRowBinding.inflate(LayoutInflater.from(this), binding.playersContainer, false)
        val holder = PlayerRowHolder(rowBinding)
        playerRows.add(holder)
        binding.playersContainer.addView(rowBinding.root)

        // Dropdown pilih dari atlet lama
        val allAtlets = formOptions?.atlets.orEmpty()
        // Index 0 is the placeholder, so position 3 maps to `allAtlets[2]`. Going back to the
        // placeholder does not clear data already copied into the row, or its `selectedAtletId`.
        rowBinding.atletSpinner.adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_dropdown_item,
            listOf("-- Pilih --") + allAtlets.map { it.nama },
        )
        rowBinding.atletSpinner.onItemSelectedListener = simpleItemSelectedListener { position ->
            // position 0 = "-- Pilih --", 1..n = index atlets
            if (position > 0) applyAtlet(holder, allAtlets[position - 1])
        }

        // Birth date is filled only through the picker, which writes yyyy-MM-dd text.
        rowBinding.tanggalLahirInput.setOnClickListener { showDatePicker(rowBinding) }

        rowBinding.pickFotoButton.setOnClickListener {
            pendingPhotoRow = holder
            pendingPhotoIsCoach = false
            pickImageLauncher.launch("image/*")
        }
        rowBinding.pickDokumenButton.setOnClickListener {
            pendingDokumenRow = holder
            pickDokumenLauncher.launch("*/*")
        }
        // The listener captures this row's holder, so removal works on the right row after other
        // rows have been removed.
        rowBinding.removePlayerButton.setOnClickListener { removePlayerRow(holder) }

        renumberPlayerRows()
        updateSummary()
    }

    /**
     * Copies a stored athlete into the row and remembers its id, which `submit` sends as
     * `atlet_id`. Null profile fields become empty text, and any gender other than "P" (including
     * null) checks L.
     */
    private fun applyAtlet(holder: PlayerRowHolder, atlet: AtletDto) {
        holder.selectedAtletId = atlet.id
        val b = holder.binding
        b.namaInput.setText(atlet.nama)
        b.tanggalLahirInput.setText(atlet.tanggalLahir ?: "")
        b.nisnInput.setText(atlet.nisn ?: "")
        if (atlet.jenisKelamin == "P") b.genderP.isChecked = true else b.genderL.isChecked = true
        b.nikInput.setText(atlet.nik ?: "")
        b.asalSekolahInput.setText(atlet.asalSekolah ?: "")
        b.alamatKtpInput.setText(atlet.alamatKtp ?: "")
        b.kotaInput.setText(atlet.kota ?: "")
        b.kecamatanInput.setText(atlet.kecamatan ?: "")
        b.alamatDomisiliInput.setText(atlet.alamatDomisili ?: "")
        b.noHpInput.setText(atlet.noHp ?: "")
        b.whatsappInput.setText(atlet.whatsapp ?: "")
        b.emailInput.setText(atlet.email ?: "")
        b.tinggiCmInput.setText(atlet.tinggiCm?.toString() ?: "")
        b.beratKgInput.setText(atlet.beratKg?.toString() ?: "")
    }

    private fun removePlayerRow(holder: PlayerRowHolder) {
        val estafet = selectedCabang?.isEstafet == true
        // Relay teams must stay at exactly 4 rows and normal teams at 1 or more, so in both cases
        // the request is ignored.
        if (estafet || playerRows.size <= 1) return // estafet tetap tepat 4; non-estafet minimal 1
        binding.playersContainer.removeView(holder.binding.root)
        playerRows.remove(holder)
        renumberPlayerRows()
        updateSummary()
    }

    /** Sesuaikan baris pemain ketika cabang berubah (estafet ↔ bukan). */
    private fun syncPlayerRowsForCabang() {
        val estafet = selectedCabang?.isEstafet == true
        if (estafet) {
            // `addPlayerRow` allows additions up to 4 in relay mode, so this fills 1 row up to 4.
            // Excess rows from a normal team, such as 6, are removed from both the list and the
            // container here, because `removePlayerRow` refuses relay removals.
            while (playerRows.size < 4) addPlayerRow()
            // removePlayerRow menolak estafet, jadi baris berlebih dibuang langsung
            while (playerRows.size > 4) {
                val last = playerRows.removeAt(playerRows.size - 1)
                binding.playersContainer.removeView(last.binding.root)
            }
        }
        // Tombol tambah/hapus disembunyikan untuk estafet
        playerRows.forEach { it.binding.removePlayerButton.visibility = if (estafet || playerRows.size <= 1) View.GONE else View.VISIBLE }
        binding.addPlayerButton.visibility = if (estafet) View.GONE else View.VISIBLE
    }

    /**
     * Titles follow list position, so after removing "Pemain 2" of three rows the former "Pemain
     * 3" is relabelled "Pemain 2".
     */
    private fun renumberPlayerRows() {
        playerRows.forEachIndexed { index, holder ->
            holder.binding.playerRowTitle.text = "Pemain ${index + 1}"
            holder.binding.removePlayerButton.visibility =
                if (selectedCabang?.isEstafet == true || playerRows.size <= 1) View.GONE else View.VISIBLE
        }
    }

    private fun showDatePicker(rowBinding: ItemPlayerRowBinding) {
        val cal = java.util.Calendar.getInstance()
        // The picker opens on today's date minus 10 years. The month from the listener is
        // zero-based, so picking 5 March 2012 gives month 2 and writes "2012-03-05".
        DatePickerDialog(
            this,
            { _, year, month, day ->
                rowBinding.tanggalLahirInput.setText(
                    "%04d-%02d-%02d".format(java.util.Locale.US, year, month + 1, day),
                )
            },
            cal.get(java.util.Calendar.YEAR) - 10,
            cal.get(java.util.Calendar.MONTH),
            cal.get(java.util.Calendar.DAY_OF_MONTH),
        ).show()
    }

    // --- Navigasi -----------------------------------------------------------

    private fun onNextClicked() {
        // Each step checks only its own required fields before moving on. At step 4 the same
        // button sends the form.
        when (currentStep) {
            1 -> {
                if (selectedCabang == null || binding.namaTimInput.text.isNullOrBlank()) {
                    toast("Cabang & kategori dan nama tim wajib diisi."); return
                }
                if (selectedCabang?.isEstafet == true && binding.namaEstafetInput.text.isNullOrBlank()) {
                    toast("Nama tim estafet wajib diisi."); return
                }
                goToStep(2)
            }
            2 -> {
                // Coach opsional; nama wajib bila memilih Ya
                if (binding.coachYes.isChecked && binding.coachNamaInput.text.isNullOrBlank()) {
                    toast("Nama pelatih wajib diisi."); return
                }
                goToStep(3)
            }
            3 -> {
                // Only name and birth date are checked on the client; every other player field is
                // sent as typed, even when empty.
                val invalid = playerRows.any {
                    it.binding.namaInput.text.isNullOrBlank() || it.binding.tanggalLahirInput.text.isNullOrBlank()
                }
                if (invalid) { toast("Nama dan tanggal lahir tiap pemain wajib diisi."); return }
                goToStep(4)
            }
            4 -> submit()
        }
    }

    private fun goToStep(step: Int) {
        // Out-of-range targets are ignored, so back from step 1 or forward past step 4 does
        // nothing.
        if (step < 1 || step > 4) return
        currentStep = step
        binding.step1Section.visibility = if (step == 1) View.VISIBLE else View.GONE
        binding.step2Section.visibility = if (step == 2) View.VISIBLE else View.GONE
        binding.step3Section.visibility = if (step == 3) View.VISIBLE else View.GONE
        binding.step4Section.visibility = if (step == 4) View.VISIBLE else View.GONE
        binding.stepIndicatorText.text = "Langkah $step dari 4"
        binding.backButton.visibility = if (step == 1) View.INVISIBLE else View.VISIBLE
        binding.nextButton.text = if (step == 4) "Daftar Sekarang" else "Lanjut"
        // Hides any previous server error banner on every step change, so `showSubmitError` has to
        // set the banner after calling this.
        binding.bannerErrorText.visibility = View.GONE
        if (step == 4) updateSummary()
    }

    /**
     * Returns with the summary unchanged when no category or payment method is available. Example:
     * fee 150000, 4 players and admin fee 4000 give 600000 plus 4000, so the total is 604000.
     */
    private fun updateSummary() {
        val cabang = selectedCabang ?: return
        val metode = formOptions?.metodePembayaran?.getOrNull(binding.metodeSpinner.selectedItemPosition) ?: return
        val jumlahPemain = playerRows.size
        val totalDaftar = cabang.biayaRegistrasi * jumlahPemain
        val total = totalDaftar + metode.biayaAdmin
        binding.summaryText.text =
            "Biaya pendaftaran: $jumlahPemain peserta × Rp ${formatRupiah(cabang.biayaRegistrasi)} = Rp ${formatRupiah(totalDaftar)}\n" +
                "Biaya admin (${metode.namaChannel}): Rp ${formatRupiah(metode.biayaAdmin)}\n" +
                "Total: Rp ${formatRupiah(total)}"
    }

    // --- STEP 4: SUBMIT -----------------------------------------------------

    private fun submit() {
        // Quietly does nothing when the options, category or event are missing; only a missing
        // payment method shows a message.
        val options = formOptions ?: return
        val cabang = selectedCabang ?: return
        val event = options.events.getOrNull(binding.eventSpinner.selectedItemPosition) ?: return
        val metode = options.metodePembayaran.getOrNull(binding.metodeSpinner.selectedItemPosition) ?: run {
            toast("Pilih metode pembayaran."); return
        }

        val fields = mutableMapOf<String, RequestBody>()
        // Each text value becomes a plain-text multipart part. Writing the same name again
        // replaces the earlier value in the map.
        fun put(name: String, value: String) { fields[name] = value.toRequestBody("text/plain".toMediaTypeOrNull()) }

        put("event_id", event.id.toString())
        put("cabang_kategori_id", cabang.id.toString())
        put("nama_tim", binding.namaTimInput.text.toString())
        if (cabang.isEstafet) put("nama_estafet", binding.namaEstafetInput.text.toString())
        put("metode_pembayaran_id", metode.id.toString())

        val fileParts = mutableListOf<MultipartBody.Part>()

        // Coach
        val coachYes = binding.coachYes.isChecked
        put("coach_choice", if (coachYes) "ya" else "tidak")
        if (coachYes) {
            put("coach[nama]", binding.coachNamaInput.text.toString())
            put("coach[jenis_kelamin]", "L")
            put("coach[no_hp]", binding.coachNoHpInput.text.toString())
            put("coach[email]", binding.coachEmailInput.text.toString())
            // `uriToPart` may return null, and then the photo part is simply left out of the
            // request.
            coachPhotoUri?.let { uri -> uriToPart("coach[foto]", uri)?.let { fileParts.add(it) } }
        }

        // Pemain
        playerRows.forEachIndexed { index, row ->
            val b = row.binding
            // Bracketed indices such as `players[0][nama]` follow the order of `playerRows`, so
            // the server receives the players in their on-screen order.
            put("players[$index][nama]", b.namaInput.text.toString())
            put("players[$index][jenis_kelamin]", if (b.genderP.isChecked) "P" else "L")
            put("players[$index][tanggal_lahir]", b.tanggalLahirInput.text.toString())
            put("players[$index][nisn]", b.nisnInput.text.toString())
            put("players[$index][seed_m]", b.seedMInput.text.toString())
            put("players[$index][seed_s]", b.seedSInput.text.toString())
            put("players[$index][seed_ss]", b.seedSsInput.text.toString())
            put("players[$index][seed_time_asal]", b.seedTimeAsalInput.text.toString())
            put("players[$index][nik]", b.nikInput.text.toString())
            put("players[$index][asal_sekolah]", b.asalSekolahInput.text.toString())
            put("players[$index][alamat_ktp]", b.alamatKtpInput.text.toString())
            put("players[$index][kota]", b.kotaInput.text.toString())
            put("players[$index][kecamatan]", b.kecamatanInput.text.toString())
            put("players[$index][alamat_domisili]", b.alamatDomisiliInput.text.toString())
            put("players[$index][no_hp]", b.noHpInput.text.toString())
            put("players[$index][whatsapp]", b.whatsappInput.text.toString())
            put("players[$index][email]", b.emailInput.text.toString())
            put("players[$index][tinggi_cm]", b.tinggiCmInput.text.toString())
            put("players[$index][berat_kg]", b.beratKgInput.text.toString())
            row.selectedAtletId?.let { put("players[$index][atlet_id]", it.toString()) }

            row.photoUri?.let { uri -> uriToPart("players[$index][foto]", uri)?.let { fileParts.add(it) } }
            // Documents go through `anyFileToPart` instead of the image path, and a null result
            // again drops the part silently.
            row.dokumenUri?.let { uri -> ImageCompressor.anyFileToPart(this, uri, "players[$index][dokumen]")?.let { fileParts.add(it) } }
        }

        // Disabling the next button while the request is running prevents a second submit from the
        // same screen.
        setSubmitting(true)
        ApiClient.service.storeRegistrasi(fields, fileParts)
            .enqueue(object : Callback<ApiEnvelope<RegistrasiSummary>> {
                override fun onResponse(
                    call: Call<ApiEnvelope<RegistrasiSummary>>,
                    response: Response<ApiEnvelope<RegistrasiSummary>>,
                ) {
                    setSubmitting(false)
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // Only a 2xx response with a parsed body counts as success. Everything
                        // else goes to `showSubmitError` with the raw response.
                        showSuccess(body.data.nomorRegistrasi)
                    } else {
                        showSubmitError(response)
                    }
                }

                override fun onFailure(call: Call<ApiEnvelope<RegistrasiSummary>>, t: Throwable) {
                    setSubmitting(false)
                    toast("Tidak bisa terhubung ke server. Coba lagi.")
                }
            })
    }

    private fun showSubmitError(response: Response<*>) {
        // An OkHttp error body can be read only once, so it is read into a string here and then
        // parsed. If the JSON does not parse, `parsed` is null and the fallback message is shown.
        val raw = response.errorBody()?.string()
        val parsed = raw?.let {
            runCatching { Gson().fromJson(it, ApiErrorResponse::class.java) }.getOrNull()
        }
        // Field errors win over the top-level message. Every message list is flattened into one
        // list, which is joined later with one line per message.
        val messages = parsed?.errors?.values?.flatten() ?: listOfNotNull(parsed?.message)

        // Tentukan langkah mana yang harus ditampilkan berdasarkan field error-nya
        val errorFields = parsed?.errors?.keys.orEmpty()
        // The first matching rule decides the step: coach keys go to 2, player or `kuota` keys to
        // 3, the payment method to 4, and anything else to 1. A response with both `coach` and
        // `players` keys therefore opens step 2.
        goToStep(
            when {
                errorFields.any { it.startsWith("coach") } -> 2
                errorFields.any { it.startsWith("players") || it == "kuota" } -> 3
                errorFields.any { it == "metode_pembayaran_id" } -> 4
                else -> 1
            },
        )
        binding.bannerErrorText.text =
            messages.joinToString("\n").ifBlank { "Pendaftaran gagal, coba lagi." }
        binding.bannerErrorText.visibility = View.VISIBLE
    }

    /**
     * Hides all steps and the navigation row, so the user cannot go back and submit again from
     * this screen.
     */
    private fun showSuccess(nomorRegistrasi: String) {
        binding.step1Section.visibility = View.GONE
        binding.step2Section.visibility = View.GONE
        binding.step3Section.visibility = View.GONE
        binding.step4Section.visibility = View.GONE
        binding.navButtonsRow.visibility = View.GONE
        binding.stepIndicatorText.text = ""
        binding.successSection.visibility = View.VISIBLE
        binding.nomorRegistrasiText.text = "Nomor registrasi: $nomorRegistrasi"
    }

    // --- Helpers -----------------------------------------------------------

    private fun setSubmitting(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        binding.nextButton.isEnabled = !loading
    }

    private fun uriToPart(partName: String, uri: Uri): MultipartBody.Part? =
        ImageCompressor.compressToPart(this, uri, partName)

    private fun formatRupiah(amount: Long): String =
        java.text.NumberFormat.getNumberInstance(java.util.Locale("in", "ID")).format(amount)

    private fun toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Mini-holder untuk mengikat referensi binding + state satu baris pemain. */
    private class PlayerRowHolder(val binding: ItemPlayerRowBinding) {
        var selectedAtletId: Int? = null
        var photoUri: Uri? = null
        var dokumenUri: Uri? = null
    }

    /** Helper kecil agar tidak perlu menulis ulang object AdapterView listener. */
    private fun simpleItemSelectedListener(onSelected: (Int) -> Unit) =
        object : android.widget.AdapterView.OnItemSelectedListener {
            // Forwards only the position; `onNothingSelected` is ignored, so the previous state
            // stays in place when the selection is cleared.
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelected(position)
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

    companion object {
        /**
         * Callers pass an int category id under this key to preselect that category in step 1.
         */
        const val EXTRA_CABANG_KATEGORI_ID = "cabang_kategori_id"
    }
}
