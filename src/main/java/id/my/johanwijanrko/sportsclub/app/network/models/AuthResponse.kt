/*
 * Pairs a UserDto with a token string from one JSON response.
 */
package id.my.johanwijanrko.sportsclub.app.network.models

data class AuthResponse(
    val user: UserDto,
    val token: String
)
