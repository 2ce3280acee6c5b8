/*
 * The start command's entry (README): starts the app on the phone stand-in, follows the taps in
 * -Dphone.taps (comma-separated; "wait" lets the app's background work go on for three seconds),
 * prints the texts on screen after each step and writes the
 * screenshot named by -Dphone.screenshot (target/phone.png by default). -Dphone.tool=false starts
 * the phone without the USB tool plugged in.
 */
package phone

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneMain {
    @Test
    fun run() {
        val phone = Phone.start(withTool = System.getProperty("phone.tool", "true") != "false")
        report("start", phone)
        for (tap in System.getProperty("phone.taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            when (tap) {
                "back" -> phone.back()
                "wait" -> System.currentTimeMillis().let { start -> phone.waitFor("a pause") { System.currentTimeMillis() - start > 3000 } }
                else -> phone.tap(tap)
            }
            report(tap, phone)
        }
        val file = File(System.getProperty("phone.screenshot", "target/phone.png"))
        phone.screenshot(file)
        println("screenshot: ${file.absolutePath}")
    }

    private fun report(step: String, phone: Phone) {
        println("== $step -> ${phone.activity.javaClass.simpleName}")
        phone.texts().forEach { println("   $it") }
    }
}
