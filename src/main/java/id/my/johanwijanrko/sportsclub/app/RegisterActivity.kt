/*
 * Creates a new account from name, email, password and confirmation, then signs the user in
 * through LoginActivity.openSession with the returned auth data. The flow mirrors LoginActivity:
 * onCreate prepares TokenStore and ApiClient, and attemptRegister checks the required fields,
 * shows the loading state and enqueues the call. The callback either opens the session or shows an
 * error. Views are reached through ActivityRegisterBinding rather than findViewById.
 */
package id.my.johanwijanrko.sportsclub.app

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import id.my.johanwijanrko.sportsclub.app.databinding.ActivityRegisterBinding
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.AuthResponse
import id.my.johanwijanrko.sportsclub.app.network.models.RegisterRequest
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Daftar akun sekolah baru; sesi disimpan seperti login lalu masuk ke MainActivity.
 */
class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding
    private lateinit var tokenStore: TokenStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenStore = TokenStore(applicationContext)
        // As in LoginActivity, this runs in onCreate, before the register button can send any
        // request.
        ApiClient.init(tokenStore)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.registerButton.setOnClickListener { attemptRegister() }
        binding.goToLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun attemptRegister() {
        val request = RegisterRequest(
            name = binding.nameInput.text.toString().trim(),
            email = binding.emailInput.text.toString().trim(),
            password = binding.passwordInput.text.toString(),
            passwordConfirmation = binding.passwordConfirmationInput.text.toString()
        )
        // The confirmation is not checked locally; it is only sent along in the request. Name and
        // email are trimmed first, so input made only of spaces counts as empty.
        if (request.name.isEmpty() || request.email.isEmpty() || request.password.isEmpty()) {
            showError("Nama, email dan password wajib diisi.")
            return
        }

        // The register button is disabled during the call, so a second tap cannot send a duplicate
        // registration.
        setLoading(true)
        ApiClient.service.register(request).enqueue(object : Callback<AuthResponse> {
            override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                setLoading(false)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    LoginActivity.openSession(this@RegisterActivity, tokenStore, body)
                } else {
                    // Both non-2xx responses and 2xx responses without a body land here.
                    // pesanError can return null, and the generic failure text covers that case.
                    showError(MainActivity.pesanError(response) ?: "Pendaftaran gagal.")
                }
            }

            override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                setLoading(false)
                showError(LoginActivity.PESAN_KONEKSI)
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        binding.loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        binding.registerButton.isEnabled = !loading
        // The previous error is cleared only when a new attempt starts, so an error shown after
        // loading stays visible.
        if (loading) binding.errorText.visibility = View.GONE
    }

    private fun showError(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }
}
