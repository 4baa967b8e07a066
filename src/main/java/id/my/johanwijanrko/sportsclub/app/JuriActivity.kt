package id.my.johanwijanrko.sportsclub.app

import android.os.Bundle

/**
 * Sign-in of the juri panel: LoginActivity's form and flow, so a juri account lands on
 * AdminDashboardActivity.
 */
class JuriActivity : LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Login Juri"
    }
}
