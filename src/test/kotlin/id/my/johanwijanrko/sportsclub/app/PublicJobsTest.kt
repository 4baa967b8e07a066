/*
 * Drives the public home, its three bottom-nav destinations, the directory, registration and the
 * three sign-in screens through their views under Robolectric, checking both what they show and
 * which activity each action starts. Every test starts from Stand.reset(), and the counts and
 * texts asserted are those of that data. Asynchronous replies are awaited with waitUntil on a
 * visible condition; Stand.hold and lateReplyKeeps cover replies that arrive after the user has
 * moved on.
 */
package id.my.johanwijanrko.sportsclub.app

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.ui.admin.AdminDashboardActivity
import id.my.johanwijanrko.sportsclub.app.ui.direktori.DirektoriActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** J1–J9: the public screens and the sign-in forms. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublicJobsTest {

    /**
     * Registration and sign-in change stored data, so each test starts again from the reset.
     */
    @Before
    fun freshData() = Stand.reset()

    private fun publicHome(): PublicHomeActivity =
        Robolectric.buildActivity(PublicHomeActivity::class.java).setup().get()

    /**
     * goTo waits for the NavController to reach the destination, so later lookups find that
     * fragment's views.
     */
    private fun PublicHomeActivity.goTo(destination: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = destination
        waitUntil("destination") { navController().currentDestination?.id == destination }
    }

    private fun PublicHomeActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.publicNavHostFragment) as NavHostFragment).navController

    @Test
    fun launchShowsBerandaWithBottomNavAndButtons_storedSessionGoesToMain() {
        val home = publicHome()
        val menu = home.findViewById<BottomNavigationView>(R.id.bottomNav).menu
        // The order of the three tabs is checked, not only their presence.
        assertEquals(listOf("Beranda", "Kompetisi", "Sertifikat"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        assertEquals(R.id.berandaFragment, home.navController().currentDestination?.id)
        home.window.decorView.click(R.id.loginButton)
        assertEquals(LoginActivity::class.java.name, home.nextStarted().component?.className)
        home.window.decorView.click(R.id.juriButton)
        assertEquals(JuriActivity::class.java.name, home.nextStarted().component?.className)
        home.window.decorView.click(R.id.starterButton)
        assertEquals(StarterActivity::class.java.name, home.nextStarted().component?.className)

        // With a stored session, a new public home must start MainActivity and finish itself.
        signIn()
        val again = publicHome()
        assertEquals(MainActivity::class.java.name, again.nextStarted().component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun berandaShowsCountsAndOpensDirektoriAndRegister() {
        val home = publicHome()
        val root = home.window.decorView
        // The stats come from a reply; 12, 3 and 3 are the reset data's counts.
        waitUntil("stats") { root.text(R.id.statPesertaText).isNotEmpty() }
        assertEquals("12", root.text(R.id.statPesertaText))
        assertEquals("3", root.text(R.id.statPelatihText))
        assertEquals("3", root.text(R.id.statSekolahText))
        assertFalse(home.shown(R.id.loadingIndicator))

        // nextStarted is read after each click, so each intent is matched to its own stat and tipe
        // extra.
        for ((stat, tipe) in listOf(R.id.statPeserta to "peserta", R.id.statPelatih to "pelatih", R.id.statSekolah to "sekolah")) {
            root.click(stat)
            val intent = home.nextStarted()
            assertEquals(DirektoriActivity::class.java.name, intent.component?.className)
            assertEquals(tipe, intent.getStringExtra("tipe"))
        }
        root.click(R.id.daftarButton)
        assertEquals(RegisterActivity::class.java.name, home.nextStarted().component?.className)
    }

    private fun direktori(tipe: String) = Robolectric.buildActivity(
        DirektoriActivity::class.java,
        android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DirektoriActivity::class.java)
            .putExtra("tipe", tipe).putExtra("title", "Direktori"),
    ).setup().get()

    @Test
    fun direktoriPagesWithLoadMoreUntilHasMoreIsFalse() {
        val screen = direktori("peserta")
        val list = screen.findViewById<RecyclerView>(R.id.itemList)
        waitUntil("first page") { list.adapter!!.itemCount > 0 }
        // Ten rows make the first page of twelve; the second page brings the rest and hides Load
        // more, as nothing is left.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals("Andi Pratama", list.rowAt(0).text(R.id.labelText))
        assertTrue(screen.shown(R.id.loadMoreButton))

        screen.window.decorView.click(R.id.loadMoreButton)
        waitUntil("second page") { list.adapter!!.itemCount > 10 }
        assertEquals(12, list.adapter!!.itemCount)
        // The first row is unchanged, so the second page is appended, not swapped in.
        assertEquals("Andi Pratama", list.rowAt(0).text(R.id.labelText))
        assertFalse(screen.shown(R.id.loadMoreButton))
        assertFalse(screen.shown(R.id.emptyText))
    }

    @Test
    fun direktoriShowsTheFailureTextWhenThePageIsRefused() {
        // The juri directory is refused; the screen must show the failure text and hide the
        // loading indicator.
        val screen = direktori("juri")
        waitUntil("failure") { screen.shown(R.id.emptyText) }
        assertEquals("Gagal memuat data. Cek koneksi internet Anda.", screen.window.decorView.text(R.id.emptyText))
        assertFalse(screen.shown(R.id.loadingIndicator))
    }

    @Test
    fun kompetisiListsEachGrupAndDaftarOpensRegister() {
        val home = publicHome()
        home.goTo(R.id.kompetisiPublicFragment)
        val list = home.findViewById<RecyclerView>(R.id.cabangList)
        waitUntil("sekolah_olahraga rows") { list.adapter!!.itemCount > 0 }
        // Three rows in the default grup; Sisa kuota 16/20 reads as places left over the total,
        // and the third row has no limit.
        assertEquals(3, list.adapter!!.itemCount)
        val row = list.rowAt(0)
        // The year comes from Year.now(), so the expected text follows the run's clock.
        assertEquals("Tahun ${java.time.Year.now()} • Rp 150.000 • SMA (15-18 th)", row.text(R.id.detailText))
        assertEquals("Sisa kuota: 16/20", row.text(R.id.kuotaText))
        assertEquals("Kuota tidak dibatasi", list.rowAt(2).text(R.id.kuotaText))

        val tabs = home.findViewById<TabLayout>(R.id.grupTabs)
        assertEquals(4, tabs.tabCount)
        // Tab index 1 shows two akademik rows; Daftar on one opens RegisterActivity.
        tabs.getTabAt(1)!!.select()
        waitUntil("akademik rows") { list.adapter!!.itemCount == 2 }
        list.rowAt(0).click(R.id.daftarButton)
        assertEquals(RegisterActivity::class.java.name, home.nextStarted().component?.className)

        // Called with tab 2 as stale, its reply held on the grup=fun_sport query, tab 3 as fresh,
        // and the rows the list must settle on: two, with the expected first label.
        tabs.lateReplyKeeps(stale = 2, held = "grup=fun_sport", fresh = 3) {
            list.adapter!!.itemCount == 2 && list.rowAt(0).text(R.id.labelText) == "Renang - 100m Gaya Kupu-kupu Putra"
        }
    }

    @Test
    fun sertifikatShowsTheCardOrTheMessage() {
        val home = publicHome()
        home.goTo(R.id.sertifikatFragment)
        val root = home.window.decorView

        // An empty number is refused at once, with no card shown.
        root.click(R.id.validasiButton)
        assertEquals("Nomor sertifikat wajib diisi.", root.text(R.id.errorText))
        assertFalse(home.shown(R.id.resultCard))

        // The test expects the spaces around the number to be ignored.
        home.type(R.id.noSertifikatInput, " SC-2024-0001 ")
        root.click(R.id.validasiButton)
        waitUntil("result") { home.shown(R.id.resultCard) }
        assertEquals("Budi Santoso", root.text(R.id.resultNama))
        assertEquals("SMA Negeri 1 Contoh", root.text(R.id.resultSekolah))
        assertEquals("Juara 1 • Tahun 2024 • No. SC-2024-0001", root.text(R.id.resultPeringkat))

        home.type(R.id.noSertifikatInput, "SC-0000")
        root.click(R.id.validasiButton)
        waitUntil("refusal") { home.shown(R.id.errorText) }
        assertEquals("Sertifikat tidak ditemukan.", root.text(R.id.errorText))
        // A refusal must also hide the card left from the earlier success.
        assertFalse(home.shown(R.id.resultCard))

        // The sertifikat reply is held while the test moves to Beranda and only then released; the
        // destination must still be Beranda, so a late reply may not pull navigation back.
        val gate = Stand.hold("sertifikat")
        home.type(R.id.noSertifikatInput, "SC-2024-0002")
        root.click(R.id.validasiButton)
        home.goTo(R.id.berandaFragment)
        release(gate)
        assertEquals(R.id.berandaFragment, home.navController().currentDestination?.id)
    }

    @Test
    fun registerStoresTheSessionOrShowsTheServersMessage() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        screen.type(R.id.nameInput, "SMA Baru")
        screen.type(R.id.emailInput, SEKOLAH)
        screen.type(R.id.passwordInput, "rahasia123")
        screen.type(R.id.passwordConfirmationInput, "rahasia123")
        // SEKOLAH's email already exists in the reset data, so the first attempt is refused.
        screen.window.decorView.click(R.id.registerButton)
        waitUntil("refusal") { screen.shown(R.id.errorText) }
        assertEquals("Email sudah terdaftar.", screen.window.decorView.text(R.id.errorText))

        // Only the email is retyped; the name and both passwords keep their text.
        screen.type(R.id.emailInput, "baru@sportsclub.test")
        screen.window.decorView.click(R.id.registerButton)
        assertEquals(MainActivity::class.java.name, screen.nextStarted().component?.className)
        // Success must sign the new school in: token, name and role sekolah are stored.
        val store = TokenStore(screen)
        assertTrue(store.hasToken())
        assertEquals("SMA Baru", store.userName)
        assertEquals("sekolah", store.primaryRole)
    }

    /**
     * Clicks login without waiting; callers wait or read nextStarted themselves. The bound
     * Class<out LoginActivity> lets the juri and starter screens, subtypes of LoginActivity, reuse
     * it.
     */
    private fun signInWith(activity: Class<out LoginActivity>, email: String, password: String = PASSWORD): LoginActivity {
        val screen = Robolectric.buildActivity(activity).setup().get()
        screen.type(R.id.emailInput, email)
        screen.type(R.id.passwordInput, password)
        screen.window.decorView.click(R.id.loginButton)
        return screen
    }

    @Test
    fun loginSendsSchoolsToMainAndAdminsToTheDashboard() {
        val school = signInWith(LoginActivity::class.java, SEKOLAH)
        val intent = school.nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // CLEAR_TASK clears the task, so back from MainActivity cannot return to the login screen.
        assertTrue(intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("SMA Negeri 1 Contoh", TokenStore(school).userName)

        val admin = signInWith(LoginActivity::class.java, "superadmin@sportsclub.test")
        // Admin roles go to AdminDashboardActivity and store super_admin as their primary role.
        assertEquals(AdminDashboardActivity::class.java.name, admin.nextStarted().component?.className)
        assertEquals("super_admin", TokenStore(admin).primaryRole)
    }

    @Test
    fun loginRefusalsShowTheirMessages() {
        // A blank password is refused at once: the error shows without a wait and no activity is
        // started.
        val empty = signInWith(LoginActivity::class.java, SEKOLAH, "")
        assertEquals("Email dan password wajib diisi.", empty.window.decorView.text(R.id.errorText))
        assertNull(shadowOf(empty).peekNextStartedActivity())

        val wrong = signInWith(LoginActivity::class.java, SEKOLAH, "salah-sekali")
        waitUntil("refusal") { wrong.shown(R.id.errorText) }
        assertEquals("Email atau password salah.", wrong.window.decorView.text(R.id.errorText))
        // A wrong password must leave no token behind.
        assertFalse(TokenStore(wrong).hasToken())
    }

    @Test
    fun juriPanelSignsInToTheDashboard() {
        val screen = signInWith(JuriActivity::class.java, "juri@sportsclub.test")
        // The panel screens differ from LoginActivity in title and stored role; both end on the
        // admin dashboard.
        assertEquals("Login Juri", screen.title)
        assertEquals(AdminDashboardActivity::class.java.name, screen.nextStarted().component?.className)
        assertEquals("juri", TokenStore(screen).primaryRole)
    }

    @Test
    fun starterPanelSignsInToTheDashboard() {
        val screen = signInWith(StarterActivity::class.java, "starter@sportsclub.test")
        assertEquals("Login Starter", screen.title)
        assertEquals(AdminDashboardActivity::class.java.name, screen.nextStarted().component?.className)
        assertEquals("starter", TokenStore(screen).primaryRole)
    }
}
