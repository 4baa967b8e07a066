package id.my.johanwijanrko.sportsclub.app

import android.os.Bundle

/**
 * Sign-in of the starter panel: LoginActivity's form and flow, so a starter account lands on
 * AdminDashboardActivity.
 */
class StarterActivity : LoginActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Login Starter"
    }
}
