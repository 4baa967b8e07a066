/*
 * Signs a user in with email and password and turns a successful response into a stored session
 * plus the role's home screen. onCreate sets up TokenStore and ApiClient and wires the login
 * button to attemptLogin. attemptLogin checks the fields, shows the loading state and enqueues the
 * request; its callback either calls openSession or shows an error. openSession and PESAN_KONEKSI
 * live in the companion so that RegisterActivity can reuse the same session handling and
 * connection message.
 */
package id.my.johanwijanrko.sportsclub.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.AuthResponse
import id.my.johanwijanrko.sportsclub.app.network.models.LoginRequest
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.ui.admin.AdminDashboardActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login dengan email + password. Role admin/panitia masuk ke AdminDashboardActivity,
 * sekolah ke MainActivity. JuriActivity dan StarterActivity memakai form yang sama.
 */
open class LoginActivity : AppCompatActivity() {

    private lateinit var tokenStore: TokenStore
    private lateinit var emailInput: EditText
    private lateinit var passwordInput: EditText
    private lateinit var loginButton: Button
    private lateinit var errorText: TextView
    private lateinit var loadingIndicator: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tokenStore = TokenStore(applicationContext)
        // Must run before the login request below.
        ApiClient.init(tokenStore)
        setContentView(R.layout.activity_login)

        emailInput = findViewById(R.id.emailInput)
        passwordInput = findViewById(R.id.passwordInput)
        loginButton = findViewById(R.id.loginButton)
        errorText = findViewById(R.id.errorText)
        loadingIndicator = findViewById(R.id.loadingIndicator)

        loginButton.setOnClickListener { attemptLogin() }
        findViewById<TextView>(R.id.goToRegister).setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    private fun attemptLogin() {
        // The email is trimmed but the password is sent as typed. A password made only of spaces
        // therefore passes the emptiness check below.
        val email = emailInput.text.toString().trim()
        val password = passwordInput.text.toString()
        // Caught here, so no request is sent without both fields.
        if (email.isEmpty() || password.isEmpty()) {
            showError("Email dan password wajib diisi.")
            return
        }

        // The button stays disabled while the request is in flight, so a second tap cannot enqueue
        // a duplicate login.
        setLoading(true)
        ApiClient.service.login(LoginRequest(email, password)).enqueue(object : Callback<AuthResponse> {
            override fun onResponse(call: Call<AuthResponse>, response: Response<AuthResponse>) {
                // Both callbacks start by calling setLoading(false), so the button is re-enabled
                // whatever the outcome. On Android, Retrofit runs enqueue callbacks on the main
                // thread, so views can be touched here.
                setLoading(false)
                val body = response.body()
                // A 2xx response with an empty body counts as a failure and goes to the error
                // branch.
                if (response.isSuccessful && body != null) {
                    openSession(this@LoginActivity, tokenStore, body)
                } else {
                    // pesanError can return null; the generic login-failed text covers that case.
                    showError(MainActivity.pesanError(response) ?: "Login gagal.")
                }
            }

            override fun onFailure(call: Call<AuthResponse>, t: Throwable) {
                setLoading(false)
                // onFailure handles requests that never produced an HTTP response, such as a
                // network error or a timeout. HTTP error codes arrive in onResponse instead.
                showError(PESAN_KONEKSI)
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        loadingIndicator.visibility = if (loading) View.VISIBLE else View.GONE
        loginButton.isEnabled = !loading
        // The old error is hidden only when loading starts. Because showError runs after
        // setLoading(false), a new error stays visible.
        if (loading) errorText.visibility = View.GONE
    }

    private fun showError(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
    }

    companion object {
        const val PESAN_KONEKSI = "Tidak bisa terhubung ke server. Cek koneksi internet Anda."

        /**
         * Stores the session (token, profile, first role) and opens the role's home screen,
         * clearing the task so Back cannot return to the sign-in form.
         */
        fun openSession(activity: Activity, tokenStore: TokenStore, auth: AuthResponse) {
            tokenStore.token = auth.token
            tokenStore.userName = auth.user.name
            tokenStore.userEmail = auth.user.email
            // Only the first role is stored, and an empty roles list stores null. The full list
            // still decides the home screen below.
            tokenStore.primaryRole = auth.user.roles.firstOrNull()
            val home = if (AdminDashboardActivity.isAdminRole(auth.user.roles)) {
                AdminDashboardActivity::class.java
            } else {
                MainActivity::class.java
            }
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
            // including this form, before the home screen starts.
            activity.startActivity(
                Intent(activity, home).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }
}
