/*
 * Drives the signed-in school's screens under Robolectric: setup resets Stand, signs in and builds
 * MainActivity, and each test then opens a drawer destination or starts a form activity directly
 * with its intent extras. Results are checked on the views and, where the server's state matters,
 * by calling ApiClient.service synchronously with execute() after the UI step. The private helpers
 * answer file pickers with real files from the cache dir, press the positive button of alert
 * dialogs and idle the main looper, so queued handlers have run before anything is asserted.
 */
package id.my.johanwijanrko.sportsclub.app

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.LoginRequest
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.ui.dashboard.LineChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** J10–J20: the school's screens, from MainActivity and its drawer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SchoolJobsTest {

    private lateinit var store: TokenStore
    private lateinit var main: MainActivity

    @Before
    fun signedInSchool() {
        Stand.reset()
        store = signIn()
        // Built after signIn so MainActivity starts with the school's session.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * A getter, so it reads main's decor view on every use.
     */
    private val root get() = main.window.decorView

    private fun open(item: Int) {
        // Fires the drawer menu item as if tapped; idling the looper runs whatever its handler
        // queued, so destination() sees the change.
        main.findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(item, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun destination() =
        (main.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.currentDestination?.id

    private fun list(id: Int = R.id.list) = main.findViewById<RecyclerView>(id)

    /** Answers the picker the screen started last with a file of [bytes]. */
    private fun pick(activity: android.app.Activity, name: String, bytes: ByteArray) {
        // Takes the screen's pending startActivityForResult request and requires a GET_CONTENT
        // picker; the reply carries a file Uri, so the screen reads real bytes.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = File(activity.cacheDir, name).apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun pngBytes(): ByteArray = java.io.ByteArrayOutputStream().also {
        // An 8 × 8 RGB image encoded as PNG by the JVM's ImageIO, giving valid image bytes without
        // Android's encoder.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /** Presses the positive button of the last android.app.AlertDialog, whose handler runs on the looper. */
    private fun confirmLatestAlert() {
        // Throws if no android.app.AlertDialog has been shown yet.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun drawerShowsTheSessionAndReachesEachDestination() {
        val header = main.findViewById<NavigationView>(R.id.navView).getHeaderView(0)
        assertEquals("SMA Negeri 1 Contoh", header.text(R.id.userNameText))
        assertEquals(SEKOLAH, header.text(R.id.userEmailText))
        // Dashboard is where MainActivity starts.
        assertEquals(R.id.dashboardFragment, destination())

        // Opened in turn and ending on Dashboard, so the title check below sees it.
        for (item in listOf(R.id.eventFragment, R.id.draftTimFragment, R.id.terdaftarFragment, R.id.invoiceFragment,
            R.id.pertandinganAktifFragment, R.id.dashboardFragment)) {
            open(item)
            assertEquals(item, destination())
        }
        assertEquals("Dashboard", main.supportActionBar!!.title.toString())

        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The test expects navigate-up here to be handled and then waits for the drawer to open.
        assertTrue(main.onSupportNavigateUp())
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // The drawer opens by animation; each poll advances the looper 50 ms and draws a frame, so
        // the animation can move on between checks.
        waitUntil("the drawer to open") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            root.draw(frame)
            drawer.isDrawerOpen(GravityCompat.START)
        }
    }

    @Test
    fun logoutRevokesTheTokenAndReturnsToThePublicHome() {
        // Kept so it can be put back after logout, making the request below use the revoked token.
        val token = store.token
        open(R.id.actionLogout)
        assertEquals(PublicHomeActivity::class.java.name, main.nextStarted().component?.className)
        assertFalse(store.hasToken())
        store.token = token
        // 401 shows the server no longer accepts the token, not only that the app dropped it.
        assertEquals(401, ApiClient.service.me().execute().code())
    }

    @Test
    fun hapusAkunAsksForThePasswordAndRemovesTheAccount() {
        open(R.id.actionHapusAkun)
        // This dialog is an AppCompat AlertDialog, so it is found through ShadowDialog rather than
        // confirmLatestAlert.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val password = findEditText(dialog.window!!.decorView)!!
        val hapus = dialog.getButton(DialogInterface.BUTTON_POSITIVE)

        hapus.performClick()
        // A blank password is rejected on the field itself, with no wait.
        assertEquals("Password wajib diisi.", password.error)

        password.setText("bukan-ini")
        hapus.performClick()
        // A wrong password keeps both the dialog and the stored session.
        waitUntil("refusal") { password.error == "Password salah." }
        assertTrue(dialog.isShowing)
        assertTrue(store.hasToken())

        password.setText(PASSWORD)
        hapus.performClick()
        assertEquals(PublicHomeActivity::class.java.name, main.nextStarted().component?.className)
        assertFalse(dialog.isShowing)
        assertFalse(store.hasToken())
        // Signing in again with the old credentials now returns 422.
        assertEquals(422, ApiClient.service.login(LoginRequest(SEKOLAH, PASSWORD)).execute().code())
    }

    /**
     * Depth-first, returning the first EditText found, or null if the tree has none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun dashboardChartsTheChosenRegistration() {
        // The title fills in once the dashboard reply arrives.
        waitUntil("chart") { root.text(R.id.chartTitleText).isNotEmpty() }
        val spinner = main.findViewById<Spinner>(R.id.registrasiSpinner)
        // Two registrations in the reset data; the first is charted without a choice.
        assertEquals(2, spinner.adapter.count)
        assertEquals("Renang • 50m Gaya Bebas", root.text(R.id.chartTitleText))
        assertEquals("Budi Santoso (detik)", root.text(R.id.chartSubtitleText))
        assertFalse(main.shown(R.id.dummyBadge))

        val chart = main.findViewById<LineChartView>(R.id.chartView)
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // These are the line, dot and grid paint colours of LineChartView, so more than 20 near
        // pixels for each shows all three were drawn.
        for (colour in listOf("#1B3A6B", "#C9A227", "#D0D4DA")) {
            val c = android.graphics.Color.parseColor(colour)
            // A pixel counts as near when its red, green and blue bytes (shifts 16, 8 and 0) each
            // lie within 11 of the paint's, alpha ignored; for example 0x20 against 0x2A differs
            // by 10 and counts, while 0x2C differs by 12 and does not. The tolerance leaves room
            // for anti-aliased edges.
            val near = pixels.count { p -> listOf(16, 8, 0).all { Math.abs((p shr it and 0xFF) - (c shr it and 0xFF)) < 12 } }
            assertTrue("$colour drawn", near > 20)
        }

        // Choosing the second registration starts a new load; its chart is flagged dummy, so the
        // badge shows.
        spinner.setSelection(1)
        waitUntil("the second chart") { root.text(R.id.chartTitleText) == "Renang • 100m Gaya Dada" }
        assertTrue(main.shown(R.id.dummyBadge))
    }

    @Test
    fun eventListsCabangPerGrupAndDaftarOpensTheWizard() {
        open(R.id.eventFragment)
        val rows = list(R.id.cabangList)
        waitUntil("cabang rows") { rows.adapter!!.itemCount > 0 }
        // Three cabang rows in the default grup.
        assertEquals(3, rows.adapter!!.itemCount)
        val tabs = main.findViewById<TabLayout>(R.id.grupTabs)
        // Called with tab 2 as stale, its reply held on grup=fun_sport, tab 1 as fresh, and the
        // two rows the list must settle on.
        tabs.lateReplyKeeps(stale = 2, held = "grup=fun_sport", fresh = 1) {
            rows.adapter!!.itemCount == 2 && rows.rowAt(0).text(R.id.labelText) == "Olimpiade Matematika - Perorangan"
        }
        tabs.getTabAt(3)!!.select()
        waitUntil("atlet_elite rows") { rows.adapter!!.itemCount == 2 }
        rows.rowAt(1).click(R.id.daftarButton)
        val intent = main.nextStarted()
        assertEquals(RegistrasiWizardActivity::class.java.name, intent.component?.className)
        // The second atlet_elite row passes cabang kategori id 9 to the wizard.
        assertEquals(9, intent.getIntExtra(RegistrasiWizardActivity.EXTRA_CABANG_KATEGORI_ID, -1))
    }

    private fun wizard(cabangId: Int): RegistrasiWizardActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegistrasiWizardActivity::class.java)
            .putExtra(RegistrasiWizardActivity.EXTRA_CABANG_KATEGORI_ID, cabangId)
        val screen = Robolectric.buildActivity(RegistrasiWizardActivity::class.java, intent).setup().get()
        // The wizard is ready for input once its indicator reads Langkah 1 dari 4.
        waitUntil("form options") { screen.window.decorView.text(R.id.stepIndicatorText) == "Langkah 1 dari 4" }
        return screen
    }

    private fun RegistrasiWizardActivity.step() = window.decorView.text(R.id.stepIndicatorText)
    private fun RegistrasiWizardActivity.next() = window.decorView.click(R.id.nextButton)
    private fun RegistrasiWizardActivity.playerRows() = findViewById<ViewGroup>(R.id.playersContainer)

    /**
     * Sets only the name and birth date of one player row; its other fields stay as they are.
     */
    private fun RegistrasiWizardActivity.fillPlayer(index: Int, nama: String, tanggal: String) {
        val row = playerRows().getChildAt(index)
        row.findViewById<EditText>(R.id.namaInput).setText(nama)
        row.findViewById<EditText>(R.id.tanggalLahirInput).setText(tanggal)
    }

    private fun toast() = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    @Test
    fun wizardRegistersATeamWithAPastAthleteAndFiles() {
        val screen = wizard(1)
        screen.type(R.id.namaTimInput, "Tim Renang A")
        screen.next()
        assertEquals("Langkah 2 dari 4", screen.step())
        screen.next()
        assertEquals("Langkah 3 dari 4", screen.step())

        val row = screen.playerRows().getChildAt(0)
        // Choosing the athlete at spinner position 1 fills the row's name and birth date from that
        // athlete.
        row.findViewById<Spinner>(R.id.atletSpinner).setSelection(1)
        waitUntil("the athlete's data") { row.text(R.id.namaInput) == "Budi Santoso" }
        assertEquals("2008-04-12", row.text(R.id.tanggalLahirInput))
        // Each picker click is answered by pick before the next click starts another request.
        row.click(R.id.pickFotoButton)
        pick(screen, "foto.png", pngBytes())
        row.click(R.id.pickDokumenButton)
        pick(screen, "dokumen.pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        assertEquals("Dokumen dipilih ✓", row.text(R.id.dokumenStatusText))

        screen.next()
        assertEquals("Langkah 4 dari 4", screen.step())
        // Only the end of the summary, its total, is pinned.
        assertTrue(screen.window.decorView.text(R.id.summaryText).endsWith("Total: Rp 154.000"))
        screen.next()
        waitUntil("success") { screen.shown(R.id.successSection) }
        val nomor = screen.window.decorView.text(R.id.nomorRegistrasiText).removePrefix("Nomor registrasi: ")
        assertTrue(nomor.isNotBlank())

        // The draft is found by the number the success screen showed; its single player must be
        // linked to athlete 1 and carry both uploaded files.
        val saved = ApiClient.service.registrasiDraft("sekolah_olahraga").execute().body()!!.data.first { it.nomorRegistrasi == nomor }
        val pemain = ApiClient.service.registrasiDetail(saved.id).execute().body()!!.data.pemains.single()
        assertEquals(1, pemain.atletId)
        assertNotNull(pemain.fotoUrl)
        assertNotNull(pemain.dokumenIdentitasUrl)
    }

    @Test
    fun wizardStepsRefuseMissingFields() {
        val screen = wizard(1)
        // next on an empty step 1 stays there and toasts the missing fields.
        screen.next()
        assertEquals("Cabang & kategori dan nama tim wajib diisi.", toast())
        assertEquals("Langkah 1 dari 4", screen.step())

        screen.type(R.id.namaTimInput, "Tim B")
        screen.next()
        // coachYes shows the coach fields; with the coach's name blank, step 2 refuses.
        screen.findViewById<android.widget.RadioButton>(R.id.coachYes).isChecked = true
        assertTrue(screen.shown(R.id.coachFieldsGroup))
        screen.next()
        assertEquals("Nama pelatih wajib diisi.", toast())
        assertEquals("Langkah 2 dari 4", screen.step())

        screen.findViewById<android.widget.RadioButton>(R.id.coachNo).isChecked = true
        // coachNo lets step 2 pass; the blank player row then stops step 3.
        screen.next()
        screen.next()
        assertEquals("Nama dan tanggal lahir tiap pemain wajib diisi.", toast())
        assertEquals("Langkah 3 dari 4", screen.step())
    }

    @Test
    fun wizardKeepsEstafetAtExactlyFourPlayers() {
        val screen = wizard(2)
        // Cabang 2 is an estafet: four fixed rows, no add button, a first row that cannot be
        // removed, and an estafet team name required on step 1.
        assertEquals(4, screen.playerRows().childCount)
        assertFalse(screen.shown(R.id.addPlayerButton))
        assertTrue(screen.shown(R.id.namaEstafetGroup))
        val first = screen.playerRows().getChildAt(0)
        assertEquals(View.GONE, first.findViewById<View>(R.id.removePlayerButton).visibility)

        screen.type(R.id.namaTimInput, "Tim Estafet")
        screen.next()
        assertEquals("Nama tim estafet wajib diisi.", toast())
        assertEquals("Langkah 1 dari 4", screen.step())

        // Position 0 of the cabang spinner is a single cabang: adding rows works again and the
        // estafet name is hidden.
        screen.findViewById<Spinner>(R.id.cabangSpinner).setSelection(0)
        waitUntil("a single cabang") { screen.shown(R.id.addPlayerButton) }
        assertFalse(screen.shown(R.id.namaEstafetGroup))
        screen.window.decorView.click(R.id.addPlayerButton)
        assertEquals(5, screen.playerRows().childCount)
    }

    @Test
    fun wizardShowsServerErrorsOnTheirStep() {
        val screen = wizard(8)
        screen.type(R.id.namaTimInput, "Tim Elite")
        screen.next()
        screen.next()
        // The one starting row plus three added make the four rows filled below.
        repeat(3) { screen.window.decorView.click(R.id.addPlayerButton) }
        for (i in 0 until 4) screen.fillPlayer(i, "Atlet $i", "2008-01-0${i + 1}")
        screen.next()
        screen.next()
        // The server refuses the submission with a message starting Kuota, and the wizard shows it
        // back on step 3.
        waitUntil("the kuota refusal") { screen.shown(R.id.bannerErrorText) }
        assertEquals("Langkah 3 dari 4", screen.step())
        assertTrue(screen.window.decorView.text(R.id.bannerErrorText).startsWith("Kuota"))

        // Two backs reach step 2, where a coach with an invalid email is added.
        screen.window.decorView.click(R.id.backButton)
        screen.window.decorView.click(R.id.backButton)
        screen.findViewById<android.widget.RadioButton>(R.id.coachYes).isChecked = true
        screen.type(R.id.coachNamaInput, "Pelatih Elite")
        screen.type(R.id.coachEmailInput, "bukan-email")
        repeat(4) { screen.next() }
        waitUntil("the coach refusal") { screen.shown(R.id.bannerErrorText) }
        assertEquals("Langkah 2 dari 4", screen.step())
        // With the coach and quota errors together, the banner lists the coach's first and the
        // wizard lands on step 2.
        assertTrue(screen.window.decorView.text(R.id.bannerErrorText).startsWith("Format email pelatih tidak valid.\nKuota"))

        screen.type(R.id.coachEmailInput, "pelatih@sportsclub.test")
        screen.next()
        // Rows are removed from the end, so index 2 still names the same row after row 3 is gone.
        screen.playerRows().getChildAt(3).click(R.id.removePlayerButton)
        screen.playerRows().getChildAt(2).click(R.id.removePlayerButton)
        screen.fillPlayer(0, "Atlet 0", "1 Januari 2008")
        screen.next()
        screen.next()
        waitUntil("the date refusal") { screen.shown(R.id.bannerErrorText) }
        assertEquals("Langkah 3 dari 4", screen.step())
        // A birth date not in YYYY-MM-DD is refused with the player counted from 1: row index 0 is
        // pemain 1.
        assertEquals("Tanggal lahir pemain 1 harus berformat YYYY-MM-DD.", screen.window.decorView.text(R.id.bannerErrorText))
    }

    @Test
    fun terdaftarListsPaidRegistrationsWithoutDelete() {
        open(R.id.terdaftarFragment)
        waitUntil("rows") { list().adapter!!.itemCount > 0 }
        // One registration in the reset data is listed here, verified and without a delete button.
        assertEquals(1, list().adapter!!.itemCount)
        val row = list().rowAt(0)
        assertEquals("Terverifikasi", row.text(R.id.statusPill))
        assertEquals(View.GONE, row.findViewById<View>(R.id.hapusButton).visibility)
        row.click(R.id.editButton)
        val intent = main.nextStarted()
        assertEquals(EditRegistrasiActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra(EditRegistrasiActivity.EXTRA_REGISTRASI_ID, -1))

        // Called with tab 1 as stale, its reply held on grup=akademik, tab 0 as fresh, and the row
        // count the list must settle on.
        main.findViewById<TabLayout>(R.id.grupTabs).lateReplyKeeps(stale = 1, held = "grup=akademik", fresh = 0) {
            list().adapter!!.itemCount == 1
        }
    }

    @Test
    fun draftCanBeDeletedAfterConfirming() {
        open(R.id.draftTimFragment)
        waitUntil("rows") { list().adapter!!.itemCount > 0 }
        val row = list().rowAt(0)
        assertEquals("Menunggu", row.text(R.id.statusPill))
        row.click(R.id.hapusButton)
        // Delete asks first; after confirming, the list reloads empty and shows its empty text.
        confirmLatestAlert()
        waitUntil("the reload") { list().adapter!!.itemCount == 0 }
        assertEquals("Belum ada draft pendaftaran.", root.text(R.id.emptyText))
        assertTrue(main.shown(R.id.emptyText))
    }

    private fun edit(id: Int): EditRegistrasiActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditRegistrasiActivity::class.java)
            .putExtra(EditRegistrasiActivity.EXTRA_REGISTRASI_ID, id)
        val screen = Robolectric.buildActivity(EditRegistrasiActivity::class.java, intent).setup().get()
        // formSection appears once the registration has loaded into the form.
        waitUntil("the form") { screen.shown(R.id.formSection) }
        return screen
    }

    @Test
    fun editLoadsSeedTimesDeletesASavedPlayerAndSaves() {
        val screen = edit(2)
        val players = screen.findViewById<ViewGroup>(R.id.playersContainer)
        assertEquals(2, players.childCount)
        val first = players.getChildAt(0)
        // Seed time is split into minutes, seconds and a fraction; after seconds become 20, the
        // save below stores 01:20.40.
        assertEquals(listOf("1", "25", "40"), listOf(R.id.seedMInput, R.id.seedSInput, R.id.seedSsInput).map { first.text(it) })
        assertEquals("Dokumen sudah ada", first.text(R.id.dokumenStatusText))

        players.getChildAt(1).click(R.id.removePlayerButton)
        // A saved player is deleted on the server as soon as the removal is confirmed, before
        // Simpan: the detail already lists one.
        confirmLatestAlert()
        waitUntil("the row to go") { players.childCount == 1 }
        assertEquals(1, ApiClient.service.registrasiDetail(2).execute().body()!!.data.pemains.size)

        first.findViewById<EditText>(R.id.seedSInput).setText("20")
        // Spinner position 0 saves as cabang kategori id 1.
        screen.findViewById<Spinner>(R.id.cabangSpinner).setSelection(0)
        screen.window.decorView.click(R.id.simpanButton)
        waitUntil("saved") { screen.isFinishing }
        val detail = ApiClient.service.registrasiDetail(2).execute().body()!!.data
        assertEquals(1, detail.cabangKategori!!.id)
        val saved = detail.pemains.single()
        assertEquals("01:20.40", saved.seedTime)
        // The remaining player keeps its photo through the save.
        assertNotNull(saved.fotoUrl)
    }

    @Test
    fun editShowsTheRefusalInTheBanner() {
        val screen = edit(2)
        val first = screen.findViewById<ViewGroup>(R.id.playersContainer).getChildAt(0)
        // An invalid birth date is refused by the save; the refusal goes to the banner and the
        // screen stays open.
        first.findViewById<EditText>(R.id.tanggalLahirInput).setText("kemarin")
        screen.window.decorView.click(R.id.simpanButton)
        waitUntil("banner") { screen.shown(R.id.bannerErrorText) }
        assertEquals("Tanggal lahir pemain 1 harus berformat YYYY-MM-DD.", screen.window.decorView.text(R.id.bannerErrorText))
        assertFalse(screen.isFinishing)

        val players = screen.findViewById<ViewGroup>(R.id.playersContainer)
        // Deletes the second player directly through the API, so the screen's own delete of that
        // row finds no player and must keep the row.
        val gone = ApiClient.service.registrasiDetail(2).execute().body()!!.data.pemains[1].id
        ApiClient.service.deletePemain(2, gone).execute()
        players.getChildAt(1).click(R.id.removePlayerButton)
        confirmLatestAlert()
        waitUntil("the delete refusal") { screen.window.decorView.text(R.id.bannerErrorText) == "Pemain tidak ditemukan." }
        assertEquals(2, players.childCount)
    }

    @Test
    fun invoicesFilterUploadProofAndReorder() {
        open(R.id.invoiceFragment)
        waitUntil("invoices") { list().adapter!!.itemCount > 0 }
        // Two invoices at first; tab 2 filters to the paid one, tab 1 to the waiting one.
        assertEquals(2, list().adapter!!.itemCount)
        val tabs = main.findViewById<TabLayout>(R.id.statusTabs)
        tabs.getTabAt(2)!!.select()
        waitUntil("lunas") { list().adapter!!.itemCount == 1 && list().rowAt(0).text(R.id.statusPill) == "Lunas" }
        tabs.getTabAt(1)!!.select()
        waitUntil("menunggu") { list().adapter!!.itemCount == 1 && list().rowAt(0).text(R.id.statusPill) == "Menunggu" }

        val row = list().rowAt(0)
        assertEquals("Belum ada bukti transfer diunggah.", row.text(R.id.buktiStatusText))
        row.click(R.id.uploadBuktiButton)
        pick(main, "bukti.png", pngBytes())
        // After the upload the row's proof text changes and its button reads Ganti Bukti Transfer.
        waitUntil("the uploaded proof") {
            list().rowAt(0).text(R.id.buktiStatusText) == "Bukti transfer sudah diunggah, menunggu verifikasi panitia."
        }
        assertEquals("Ganti Bukti Transfer", list().rowAt(0).text(R.id.uploadBuktiButton))

        // Kept to tell the new invoice from the old one.
        val old = list().rowAt(0).text(R.id.noInvoiceText)
        list().rowAt(0).click(R.id.reorderButton)
        confirmLatestAlert()
        // Reordering replaces the row in this tab with a new waiting invoice that shows no reorder
        // button; tab 0 then lists three invoices.
        waitUntil("the new invoice") { list().adapter!!.itemCount == 1 && list().rowAt(0).text(R.id.noInvoiceText) != old }
        assertEquals(View.GONE, list().rowAt(0).findViewById<View>(R.id.reorderButton).visibility)
        tabs.getTabAt(0)!!.select()
        waitUntil("all invoices") { list().adapter!!.itemCount == 3 }
        // Called with tab 2 as stale, its reply held on status=lunas, tab 1 as fresh, and the
        // single Menunggu row the list must settle on.
        tabs.lateReplyKeeps(stale = 2, held = "status=lunas", fresh = 1) {
            list().adapter!!.itemCount == 1 && list().rowAt(0).text(R.id.statusPill) == "Menunggu"
        }
    }

    @Test
    fun pertandinganListsMatchesAndOpensTheDownloadedBook() {
        open(R.id.pertandinganAktifFragment)
        waitUntil("matches") { list().adapter!!.itemCount > 0 }
        assertEquals(2, list().adapter!!.itemCount)
        // Called with tab 2 as stale, its reply held on grup=fun_sport, tab 3 as fresh, and the
        // one row the list must settle on.
        main.findViewById<TabLayout>(R.id.grupTabs).lateReplyKeeps(stale = 2, held = "grup=fun_sport", fresh = 3) {
            list().adapter!!.itemCount == 1 && list().rowAt(0).text(R.id.venueText).startsWith("GOR Teladan")
        }

        // The event book opens as a PDF content Uri from the app's FileProvider authority; the
        // file cached as buku-acara.pdf must start with the %PDF signature.
        root.click(R.id.bukuAcaraButton)
        val intent = main.nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        assertEquals("content", intent.data!!.scheme)
        assertEquals("${main.packageName}.fileprovider", intent.data!!.authority)
        val pdf = File(main.cacheDir, "buku-acara.pdf")
        assertEquals("%PDF", String(pdf.readBytes().copyOf(4)))
    }
}
