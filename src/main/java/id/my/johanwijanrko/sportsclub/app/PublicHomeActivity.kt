/*
 * Serves as the entry screen for users without a session. If TokenStore already holds a token, it
 * opens MainActivity and finishes before any layout is set. Otherwise it links the bottom menu to
 * the NavHostFragment and opens one of three activities from its buttons.
 */
package id.my.johanwijanrko.sportsclub.app

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import id.my.johanwijanrko.sportsclub.app.databinding.ActivityPublicHomeBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore

// Halaman depan sebelum login: menu bawah lewat NavController, lalu tiga tombol:
// 1) Login, 2) panel Juri, 3) Starter.
class PublicHomeActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPublicHomeBinding
    private lateinit var tokenStore: TokenStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tokenStore = TokenStore(applicationContext)
        // ApiClient gets the store before the token check, so it is set up even on the redirect
        // path.
        ApiClient.init(tokenStore)

        // Kalau sudah pernah login, langsung ke MainActivity
        if (tokenStore.hasToken()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            // Returning here is required because binding is never initialised on this path, and
            // any later use of it would throw.
            return
        }

        binding = ActivityPublicHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hubungkan menu bawah langsung ke NavController milik NavHostFragment
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.publicNavHostFragment) as NavHostFragment
        NavigationUI.setupWithNavController(binding.bottomNav, navHostFragment.navController)

        binding.loginButton.setOnClickListener {
            // These intents carry no flags, so this activity stays beneath the opened one and Back
            // returns here.
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.juriButton.setOnClickListener {
            startActivity(Intent(this, JuriActivity::class.java))
        }
        binding.starterButton.setOnClickListener {
            startActivity(Intent(this, StarterActivity::class.java))
        }
    }
}
