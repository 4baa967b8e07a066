/*
 * Request body for hapus akun, holding only the password field to send.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class HapusAkunRequest(
    val password: String
)
