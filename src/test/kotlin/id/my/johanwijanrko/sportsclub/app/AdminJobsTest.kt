/*
 * Signs in as an admin or panel role, starts AdminDashboardActivity under Robolectric and checks
 * the avatar, role badge, stat cards and menu it builds. dashboardOf is the shared entry: it signs
 * in before building the activity, so the screen starts with a session, and then waits for a
 * non-empty role badge, which the tests take as the sign that the data has arrived.
 */
package id.my.johanwijanrko.sportsclub.app

import android.view.View
import android.widget.LinearLayout
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import id.my.johanwijanrko.sportsclub.app.ui.admin.AdminDashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J21: the admin dashboard, for a mapped role and for a panel role without a menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdminJobsTest {

    /**
     * Runs before each test so that none depends on data another test changed.
     */
    @Before
    fun freshData() = Stand.reset()

    private fun dashboardOf(email: String): AdminDashboardActivity {
        signIn(email)
        val screen = Robolectric.buildActivity(AdminDashboardActivity::class.java).setup().get()
        waitUntil("the dashboard") { screen.window.decorView.text(R.id.roleBadgeText).isNotEmpty() }
        return screen
    }

    @Test
    fun dashboardShowsTheRolesCardsAndMenuAndLogsOut() {
        val screen = dashboardOf("superadmin@sportsclub.test")
        val root = screen.window.decorView
        assertEquals("SA", root.text(R.id.avatarText))
        assertEquals("Super Admin", root.text(R.id.roleBadgeText))
        assertEquals("Super Admin", root.text(R.id.userNameText))
        val rows = screen.findViewById<LinearLayout>(R.id.cardsContainer)
        assertTrue(rows.childCount > 0)
        // Cards are laid out in rows of one or two; toInt throws on non-numeric text, so each
        // row's first value must be a whole number of at least zero.
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i) as LinearLayout
            assertTrue(row.childCount in 1..2)
            assertTrue(row.getChildAt(0).text(R.id.statValueText).toInt() >= 0)
        }
        // The super admin gets four menu entries; the juri role below gets none.
        assertEquals(4, screen.findViewById<LinearLayout>(R.id.menuContainer).childCount)
        assertFalse(screen.shown(R.id.loadingIndicator))

        // Logout must both start LoginActivity and clear the stored token.
        root.click(R.id.logoutText)
        assertEquals(LoginActivity::class.java.name, screen.nextStarted().component?.className)
        assertFalse(TokenStore(screen).hasToken())
    }

    @Test
    fun panelRolesGetGeneratedInitialsAndNoMenu() {
        val screen = dashboardOf("juri@sportsclub.test")
        assertEquals("JU", screen.window.decorView.text(R.id.avatarText))
        assertEquals("juri", screen.window.decorView.text(R.id.roleBadgeText))
        assertEquals(0, screen.findViewById<LinearLayout>(R.id.menuContainer).childCount)
        // Cards stay visible even when the menu is empty.
        assertEquals(View.VISIBLE, screen.findViewById<LinearLayout>(R.id.cardsContainer).visibility)
    }
}
