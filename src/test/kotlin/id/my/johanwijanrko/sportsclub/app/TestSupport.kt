package id.my.johanwijanrko.sportsclub.app

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.LoginRequest
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import org.robolectric.Shadows.shadowOf
import stubs.ApiStub

/** One API stand-in per sandbox; ApiClient reads its URL when the service is first built. */
object Stand {
    val stub = ApiStub()

    init {
        val server = stub.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/api/v1/").toString())
    }

    /** Fresh seed data for each test. */
    fun reset() = stub.reset()
}

const val PASSWORD = "rahasia123"
const val SEKOLAH = "sekolah@sportsclub.test"

/** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** Signs in through the app's ApiService and stores the session as LoginActivity does. */
fun signIn(email: String = SEKOLAH): TokenStore {
    val store = TokenStore(RuntimeEnvironment.getApplication())
    ApiClient.init(store)
    val auth = ApiClient.service.login(LoginRequest(email, PASSWORD)).execute().body()!!
    store.token = auth.token
    store.userName = auth.user.name
    store.userEmail = auth.user.email
    store.primaryRole = auth.user.roles.first()
    return store
}

/** The view holder's view at [position], after laying the list out. */
fun androidx.recyclerview.widget.RecyclerView.rowAt(position: Int): android.view.View {
    measure(
        android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY),
    )
    layout(0, 0, 1080, 20000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

fun android.view.View.text(id: Int): String =
    findViewById<android.widget.TextView>(id).text.toString()

fun android.view.View.click(id: Int) = check(findViewById<android.view.View>(id).performClick())

fun android.app.Activity.type(id: Int, value: String) =
    findViewById<android.widget.EditText>(id).setText(value)

fun android.app.Activity.shown(id: Int) =
    findViewById<android.view.View>(id).visibility == android.view.View.VISIBLE

/** Waits for the next activity this one starts and returns its intent. */
fun android.app.Activity.nextStarted(): android.content.Intent {
    val shadow = org.robolectric.Shadows.shadowOf(this)
    waitUntil("an activity to start") { shadow.peekNextStartedActivity() != null }
    return shadow.nextStartedActivity
}
