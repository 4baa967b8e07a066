/*
 * Runs the app as a user would first see it, for looking at rather than asserting: the launcher
 * class comes from the package's launch intent, so it follows whatever the manifest declares.
 */
package id.my.johanwijanrko.sportsclub.app

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host: the API stand-in, then the manifest's launcher activity under
 * Robolectric, and saves a screenshot to target/launcher.png. Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun start() {
        Stand.reset()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // Throws, failing the run, if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // findViewById may return null before the home screen is up, hence the null-safe chain.
        waitUntil("the home screen's data") {
            activity.findViewById<android.widget.TextView>(R.id.statPesertaText)?.text?.isNotEmpty() == true
        }
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so this needs the window laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/launcher.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The URL comes from a system property and prints as null when it is unset.
        println("${launcher.simpleName} is running against ${System.getProperty("sportsclub.api.url")}; screenshot: $file")
    }
}
