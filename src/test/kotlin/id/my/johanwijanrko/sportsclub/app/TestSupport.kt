package id.my.johanwijanrko.sportsclub.app

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import id.my.johanwijanrko.sportsclub.app.network.ApiClient
import id.my.johanwijanrko.sportsclub.app.network.models.LoginRequest
import id.my.johanwijanrko.sportsclub.app.storage.TokenStore
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.ApiStub
import java.util.concurrent.CountDownLatch

/** One API stand-in per sandbox; ApiClient reads its URL when the service is first built. */
object Stand {
    val stub = ApiStub()
    private val server = stub.start()

    init {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/api/v1/").toString())
    }

    /** Fresh seed data for each test, answered at once. */
    fun reset() {
        server.dispatcher = stub
        stub.reset()
    }

    /** Holds the answers to requests whose path contains [part] until the returned gate opens. */
    fun hold(part: String): CountDownLatch = CountDownLatch(1).also { gate ->
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (part in request.path.orEmpty()) gate.await()
                return stub.dispatch(request)
            }
        }
    }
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

/** Opens [gate] and runs the main looper for a while, so the reply it held arrives and is handled. */
fun release(gate: CountDownLatch) {
    gate.countDown()
    val end = System.currentTimeMillis() + 500
    waitUntil("the held reply's time") { System.currentTimeMillis() >= end }
}

/**
 * Selects tab [stale] while its reply, whose path holds [held], is kept back, then tab [fresh]
 * until [freshShown]; the late reply must then leave the fresh tab's list on screen.
 */
fun com.google.android.material.tabs.TabLayout.lateReplyKeeps(stale: Int, held: String, fresh: Int, freshShown: () -> Boolean) {
    val gate = Stand.hold(held)
    getTabAt(stale)!!.select()
    getTabAt(fresh)!!.select()
    waitUntil("the later tab's list") { freshShown() }
    release(gate)
    assertTrue("a late reply replaced the selected tab's list", freshShown())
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
