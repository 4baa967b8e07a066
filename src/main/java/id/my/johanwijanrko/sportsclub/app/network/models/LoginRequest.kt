package id.my.johanwijanrko.sportsclub.app.network.models

/**
 * The body of ApiService.login.
 */
data class LoginRequest(
    val email: String,
    val password: String
)
