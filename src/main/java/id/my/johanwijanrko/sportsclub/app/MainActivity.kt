/*
 * Runs the signed-in screen: a toolbar, a navigation drawer whose header shows the stored user
 * name and email, and a NavHostFragment whose destinations are picked from drawer items. onCreate
 * builds a TokenStore and passes it to ApiClient.init; that same store is later wiped by
 * keHalamanDepan. Two drawer items are handled here instead of being navigated. Logout calls the
 * server first, while account deletion asks for a password in a dialog. Both paths end in
 * keHalamanDepan, which clears the session and restarts the task at PublicHomeActivity. pesanError
 * is a static helper that turns a failed response's JSON body into one readable message.
 */
package id.my.johanwijanrko.sportsclub.app

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import id.my.johanwijanrko.sportsclub.app.databinding.ActivityMainBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.ApiErrorResponse
import id.my.johanwijanrko.sportsclub.app.network.models.HapusAkunRequest
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var tokenStore: TokenStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tokenStore = TokenStore(applicationContext)
        ApiClient.init(tokenStore)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val headerView = binding.navView.getHeaderView(0)
        // Falls back to "Panel Sekolah" when no name is stored; the email line falls back to an
        // empty string.
        headerView.findViewById<android.widget.TextView>(R.id.userNameText).text =
            tokenStore.userName ?: "Panel Sekolah"
        headerView.findViewById<android.widget.TextView>(R.id.userEmailText).text =
            tokenStore.userEmail ?: ""

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController

        val drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        )
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // syncState draws the toggle icon to match the drawer's current open or closed state.
        drawerToggle.syncState()

        // Passing drawerLayout makes the toolbar title follow the current destination. The
        // toolbar's navigation button is routed to onSupportNavigateUp below.
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            binding.drawerLayout
        )

        binding.navView.setNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.actionLogout -> {
                    binding.drawerLayout.closeDrawers()
                    logout()
                    true
                }
                R.id.actionHapusAkun -> {
                    binding.drawerLayout.closeDrawers()
                    konfirmasiHapusAkun()
                    true
                }
                else -> {
                    // handled is false when the item's id is not a destination in the graph. The
                    // drawer closes either way, and the return value tells NavigationView whether
                    // to show the item as selected.
                    val handled = NavigationUI.onNavDestinationSelected(menuItem, navController)
                    binding.drawerLayout.closeDrawers()
                    handled
                }
            }
        }
    }

    /**
     * Opens the drawer rather than popping the NavController, so the toolbar's navigation button
     * never navigates up on any destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        binding.drawerLayout.open()
        return true
    }

    // Beritahu server, meskipun gagal tetap lanjut keluar
    private fun logout() {
        // Leaving waits for either callback: clearing the session earlier would send the request
        // without its token. The result never changes what happens locally.
        ApiClient.service.logout().enqueue(object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) = keHalamanDepan()
            override fun onFailure(call: Call<Unit>, t: Throwable) = keHalamanDepan()
        })
    }

    private fun konfirmasiHapusAkun() {
        val passwordInput = EditText(this).apply {
            hint = "Password"
            inputType = android.text.InputType.TYPE_CLASS_TEXT or
                android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val wadah = FrameLayout(this).apply {
            // Converts 20dp to pixels: at density 2.0 this gives 40px on the sides, 20px on top
            // and none at the bottom.
            val jarak = (20 * resources.displayMetrics.density).toInt()
            setPadding(jarak, jarak / 2, jarak, 0)
            addView(passwordInput)
        }

        val alertDialog = MaterialAlertDialogBuilder(this)
            .setTitle("Hapus Akun?")
            .setMessage(
                "Akun login Anda akan dihapus permanen dan tidak bisa dikembalikan. " +
                "Data pendaftaran, invoice, dan hasil lomba tetap disimpan sebagai arsip kompetisi.\n\n" +
                "Masukkan password untuk konfirmasi."
            )
            .setView(wadah)
            .setNegativeButton("Batal", null)
            .setPositiveButton("Hapus Akun", null)
            .create()

        // The positive button's click is replaced once the dialog is shown, because getButton has
        // nothing to return before show. The replacement also stops the default dismiss, so the
        // dialog stays open on an empty password or a server error.
        alertDialog.setOnShowListener {
            val tombolHapus = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            tombolHapus.setOnClickListener {
                val password = passwordInput.text.toString()
                if (password.isEmpty()) {
                    passwordInput.error = "Password wajib diisi."
                    return@setOnClickListener
                }
                // Disabled while the request is in flight so repeated taps can't send duplicates.
                // Both callbacks enable it again.
                tombolHapus.isEnabled = false

                ApiClient.service.hapusAkun(HapusAkunRequest(password)).enqueue(object : Callback<Unit> {
                    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                        tombolHapus.isEnabled = true
                        if (response.isSuccessful) {
                            // Akun sudah terhapus di server; cukup keluar lokal
                            alertDialog.dismiss()
                            Toast.makeText(this@MainActivity, "Akun berhasil dihapus.", Toast.LENGTH_LONG).show()
                            keHalamanDepan()
                        } else {
                            // Shows the server's message on the password field. For example, an
                            // error body whose errors map has a password key with a list of
                            // messages shows the first message in that list.
                            passwordInput.error = pesanError(response) ?: "Gagal menghapus akun."
                        }
                    }

                    override fun onFailure(call: Call<Unit>, t: Throwable) {
                        tombolHapus.isEnabled = true
                        passwordInput.error = "Tidak bisa terhubung ke server. Cek koneksi internet Anda."
                    }
                })
            }
        }

        alertDialog.show()
    }

    /**
     * The store is cleared before the start so that PublicHomeActivity's hasToken check fails and
     * it does not redirect back here. NEW_TASK with CLEAR_TASK drops every activity in the task,
     * so Back cannot return to signed-in screens.
     */
    private fun keHalamanDepan() {
        tokenStore.clear()
        startActivity(
            Intent(this, PublicHomeActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
        finish()
    }

    companion object {
        /**
         * errorBody().string() consumes the body, so it can be read only once per response. The
         * method returns the first message of the first errors entry, else the top-level message.
         * It returns null when there is no body, both fields are absent, or parsing throws.
         */
        fun pesanError(response: Response<*>): String? {
            val body = response.errorBody()?.string() ?: return null
            return try {
                val parsed = Gson().fromJson(body, ApiErrorResponse::class.java)
                parsed.errors?.values?.firstOrNull()?.firstOrNull() ?: parsed.message
            } catch (_: Exception) {
                null
            }
        }
    }
}
