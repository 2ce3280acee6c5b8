/*
 * The start command's entry (README): starts the app on the phone stand-in, follows the taps in
 * -Dphone.taps (comma-separated), prints the texts on screen after each step and writes the
 * screenshot named by -Dphone.screenshot (target/phone.png by default). -Dphone.tool=false starts
 * the phone without the USB tool plugged in; -Dphone.dtcs gives its receiver trouble codes
 * (DtcCommands.store). "wait:TEXT" waits (up to 20 s) until TEXT shows; "tool-at:WHEEL" holds the
 * tool at a wheel, named by its wheel code ("10": axle 2, left outer wheel), whose sensor then
 * answers pings (SensorRadio). At the end it names the documents the app saved (the phone's
 * picks).
 */
package phone

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import usbtool.DtcCommands

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneMain {
    @Test
    fun run() {
        val phone = Phone.start(withTool = System.getProperty("phone.tool", "true") != "false")
        phone.tool?.vehicle?.ecus?.values?.firstOrNull()?.let { DtcCommands.store(it, System.getProperty("phone.dtcs", "")) }
        report("start", phone)
        for (tap in System.getProperty("phone.taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            when {
                tap == "back" -> phone.back()
                tap == "plug-in" -> phone.plugInToolUnannounced()
                tap.startsWith("wait:") -> tap.removePrefix("wait:").let { phone.waitFor("'$it'", 20_000) { phone.find(it) != null } }
                tap.startsWith("tool-at:") -> phone.tool!!.vehicle.let { synchronized(it) { it.toolAt = tap.removePrefix("tool-at:") } }
                else -> phone.tap(tap)
            }
            report(tap, phone)
        }
        val file = File(System.getProperty("phone.screenshot", "target/phone.png"))
        // Some animations (a MotionLayout's) run only while the screen is drawn: draw it once, let
        // them end, and draw it again.
        phone.screenshot(file)
        val drawAt = System.currentTimeMillis() + 1000
        phone.waitFor("the animations") { System.currentTimeMillis() > drawAt }
        phone.screenshot(file)
        println("screenshot: ${file.absolutePath}")
        phone.documents.listFiles()?.sorted()?.forEach { println("document: ${it.absolutePath}") }
    }

    private fun report(step: String, phone: Phone) {
        println("== $step -> ${phone.activity.javaClass.simpleName}")
        phone.texts().forEach { println("   $it") }
    }
}
