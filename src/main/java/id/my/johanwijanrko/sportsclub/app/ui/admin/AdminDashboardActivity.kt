/*
 * Shows a dashboard for admin and committee roles. On creation it initialises the shared API
 * client with the stored session, shows the cached user name and requests dashboard data. When the
 * reply arrives, render looks the role up in roleUiMap for initials, badge label and menu, then
 * lays out the statistic cards two per row. Logout calls the server and then always clears the
 * local session and opens LoginActivity.
 */
package id.my.johanwijanrko.sportsclub.app.ui.admin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import id.my.johanwijanrko.sportsclub.app.LoginActivity
import id.my.johanwijanrko.sportsclub.app.R
import id.my.johanwijanrko.sportsclub.app.databinding.ActivityAdminDashboardBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.AdminDashboardResponse
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Dashboard Super Admin / Admin Event (dan staf panitia):
 * satu halaman dinamis, kartu statistik DAN menu mengikuti role.
 */
class AdminDashboardActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAdminDashboardBinding
    private lateinit var tokenStore: TokenStore

    /**
     * Metadata tampilan per role (inisial, label, menu); angka kartu statistik
     * tetap berasal dari server.
     */
    private data class RoleUi(
        val initials: String,
        val label: String,
        val menu: List<String>
    )

    /**
     * Keys must match the role string the server returns; any other role gets a fallback in render
     * with no menu items.
     */
    private val roleUiMap: Map<String, RoleUi> = mapOf(
        "super_admin" to RoleUi(
            initials = "SA",
            label = "Super Admin",
            menu = listOf(
                "Kelola Pengguna & Role",
                "Kelola Event",
                "Verifikasi Registrasi",
                "Jadwal Pertandingan"
            )
        ),
        "admin_event" to RoleUi(
            initials = "AE",
            label = "Admin Event",
            menu = listOf(
                "Kelola Event",
                "Kelola Cabang & Kategori",
                "Rekap Pendaftaran"
            )
        ),
        "verifikator_dokumen" to RoleUi(
            initials = "VD",
            label = "Verifikator Dokumen",
            menu = listOf(
                "Verifikasi Registrasi",
                "Riwayat Verifikasi"
            )
        ),
        "panitia_lapangan" to RoleUi(
            initials = "PL",
            label = "Panitia Lapangan",
            menu = listOf(
                "Jadwal Pertandingan",
                "Input Hasil / Juri"
            )
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenStore = TokenStore(applicationContext)
        /**
         * ApiClient is initialised with this store before loadDashboard or logout make any
         * ApiClient.service call in this class.
         */
        ApiClient.init(tokenStore)

        binding = ActivityAdminDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * Shows an empty name when none has been stored.
         */
        binding.userNameText.text = tokenStore.userName ?: ""

        binding.logoutText.setOnClickListener { logout() }

        loadDashboard()
    }

    private fun loadDashboard() {
        binding.loadingIndicator.visibility = View.VISIBLE
        // Retrofit on Android delivers these callbacks on the main thread, so they can update
        // views directly.
        ApiClient.service.adminDashboard().enqueue(object : Callback<AdminDashboardResponse> {
            override fun onResponse(
                call: Call<AdminDashboardResponse>,
                response: Response<AdminDashboardResponse>
            ) {
                binding.loadingIndicator.visibility = View.GONE
                // A non-success status or an empty body leaves the screen without cards or menu
                // and shows no message; only a network failure gets the toast.
                val body = response.body() ?: return
                render(body)
            }

            override fun onFailure(call: Call<AdminDashboardResponse>, t: Throwable) {
                binding.loadingIndicator.visibility = View.GONE
                Toast.makeText(this@AdminDashboardActivity, "Tidak bisa terhubung ke server.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /** Render kartu statistik & menu sesuai role dari server. */
    private fun render(data: AdminDashboardResponse) {
        // An unknown role takes its first two letters, uppercased, as initials and the raw string
        // as label, e.g. "juri" gives "JU"; a one-letter role gives one initial.
        val ui = roleUiMap[data.role] ?: RoleUi(data.role.take(2).uppercase(), data.role, emptyList())
        binding.avatarText.text = ui.initials
        binding.roleBadgeText.text = ui.label

        // Rakit kartu statistik: 2 kolom per baris.
        binding.cardsContainer.removeAllViews()
        // chunked(2) turns five cards into rows of 2, 2 and 1, so an odd count leaves a single
        // card in the last row; clearing the container first keeps a second render from adding
        // duplicate rows.
        data.cards.chunked(2).forEach { pair ->
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dp(10) }
            }
            pair.forEachIndexed { i, stat ->
                val card = LayoutInflater.from(this)
                    .inflate(R.layout.item_admin_stat, row, false)
                card.findViewById<TextView>(R.id.statValueText).text = stat.value.toString()
                card.findViewById<TextView>(R.id.statLabelText).text = stat.label
                // Inflating with row as parent but not attached gives the card LinearLayout
                // params, which this cast relies on.
                val lp = card.layoutParams as LinearLayout.LayoutParams
                // Only the second card of a row gets a start margin, which puts a 10 dp gap
                // between the two.
                if (i > 0) lp.marginStart = dp(10)
                card.layoutParams = lp
                row.addView(card)
            }
            binding.cardsContainer.addView(row)
        }

        // Rakit menu sesuai role.
        binding.menuContainer.removeAllViews()
        ui.menu.forEach { label ->
            val item = LayoutInflater.from(this)
                .inflate(R.layout.item_admin_menu, binding.menuContainer, false) as TextView
            item.text = label
            binding.menuContainer.addView(item)
        }
    }

    /**
     * Converts dp to pixels by screen density and truncates, e.g. 10 dp at density 2.75 gives 27
     * px.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    private fun logout() {
        // Both outcomes call finishLogout, so the local session is cleared even when the server
        // cannot be reached.
        ApiClient.service.logout().enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) = finishLogout()
            override fun onFailure(call: Call<Unit>, t: Throwable) = finishLogout()
        })
    }

    private fun finishLogout() {
        // Clearing drops the token and the cached profile; finish removes this screen so Back does
        // not return to it.
        tokenStore.clear()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Any role other than sekolah qualifies, so a list with sekolah plus another role counts as
     * admin, while an empty list does not.
     */
    companion object {
        /** Role yang diarahkan ke dashboard ini (admin/panitia), bukan portal sekolah. */
        fun isAdminRole(roles: List<String>): Boolean =
            roles.any { it != "sekolah" }
    }
}
