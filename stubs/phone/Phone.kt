/*
 * Stand-in for the phone that runs the app: under Robolectric it starts the launcher, follows
 * taps (a view's id name, its visible text, drawn labels included, or its content description,
 * scrolling the lists on screen down to find it and waiting for it while the app works;
 * "name=text" or "=text" types into a field), starts the activities the app asks for, closes the
 * finished ones, saves the documents the app creates as files in a folder of its own (the user's
 * pick), keeps what the app asks of other apps, prints the texts on screen and draws the screen
 * into a PNG. PhoneMain is the start command's entry.
 * The USB diagnostic tool stand-in (stubs/usbtool) is plugged in at the start unless asked not
 * to be, and can be pulled out, or plugged in later without the system telling the app. Bound
 * services are created and bound as on a phone (Robolectric's real bound services), and a
 * started one is kept running after its screens unbind. waitFor lets background work (the USB
 * reader and writer, other threads) go on while the main looper runs.
 */
package phone

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import java.time.Duration
import unnamed.PressureTemperatureUnits
import usbtool.UsbTool

class Phone private constructor(
    /** The USB tool stand-in on the phone's port, null when started without it. */
    val tool: UsbTool?,
) {
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Services kept running, by class name: the phone holds a binding of its own to each. */
    private val keptServices = HashSet<String>()
    private val keeper = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {}
        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    val activity: Activity get() = stack.last().get()

    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private val root: View get() = dialog?.window?.decorView ?: activity.window.decorView

    /** Taps the view named by [target], or types into a field for "name=text". */
    fun tap(target: String): Phone {
        val eq = target.indexOf('=')
        if (eq >= 0) {
            val name = target.substring(0, eq)
            val field = (if (name.isEmpty()) views(root).firstOrNull { it is EditText && it.isShown }
                         else find(name)) as? TextView ?: error("No field '$name' on screen: ${texts()}")
            field.text = target.substring(eq + 1)
        } else {
            if (find(target) == null) waitFor("'$target' on screen") { find(target) != null }
            var view: View = find(target)!!
            // A row of a list (such as a dialog's choices) is tapped through its list.
            var row = view
            while (row.parent is View && row.parent !is AdapterView<*>) row = row.parent as View
            val list = row.parent as? AdapterView<*>
            if (list != null) {
                val position = list.getPositionForView(row)
                list.performItemClick(row, position, list.getItemIdAtPosition(position))
            } else {
                while (!view.isClickable && view.parent is View) view = view.parent as View
                view.performClick()
            }
        }
        settle()
        return this
    }

    /** Presses the back button of the top screen. */
    fun back(): Phone {
        val open = dialog
        if (open != null) open.cancel() else @Suppress("DEPRECATION") activity.onBackPressed()
        settle()
        return this
    }

    fun find(target: String): View? = findShown(target) ?: scrollTo(target)

    private fun findShown(target: String): View? {
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
            .takeIf { it != 0 } ?: activity.resources.getIdentifier(target, "id", "android")
        val shown = views(root).filter { it.isShown }
        return shown.firstOrNull { id != 0 && it.id == id }
            ?: shown.firstOrNull { textOf(it)?.toString().equals(target, ignoreCase = true) }
            ?: shown.firstOrNull { it.contentDescription?.toString().equals(target, ignoreCase = true) }
    }

    /** Scrolls the lists on screen down, half a screen at a time, until the target shows. */
    private fun scrollTo(target: String): View? {
        for (list in views(root).filter { it.isShown && it.canScrollVertically(1) }) {
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, (list.height / 2).coerceAtLeast(1))
                shadowOf(Looper.getMainLooper()).idle()
                findShown(target)?.let { return it }
            }
        }
        return null
    }

    /** The texts on screen, in layout order, the open dialog's last. */
    fun texts(): List<String> {
        val roots = listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
        return roots.flatMap { views(it) }.filter { it.isShown }
            .mapNotNull { textOf(it)?.toString()?.trim() }.filter { it.isNotEmpty() }
    }

    /**
     * The text a view shows: a TextView's, or that of a view that draws a text of its own (its
     * getText(), such as the labels of a vehicle drawing); null for other views.
     */
    private fun textOf(view: View): CharSequence? {
        if (view is TextView) return view.text
        val getter = view.javaClass.methods.firstOrNull { it.name == "getText" && it.parameterCount == 0 } ?: return null
        return getter.invoke(view) as? CharSequence
    }

    /** Pulls the USB tool out of the phone. */
    fun detachTool(): Phone {
        tool?.detach()
        settle()
        return this
    }

    /**
     * Plugs a USB tool in after a start without one, with no attach broadcast: the app finds it
     * only by looking again. [tool] stays null; UsbTool.current is the plugged-in tool.
     */
    fun plugInToolUnannounced(): Phone {
        UsbTool().attach(announce = false)
        settle()
        return this
    }

    /**
     * Runs the main looper, its clock following real time, while background threads work, until
     * [condition] holds; fails after [timeoutMillis] naming [what] and the screen's texts.
     */
    fun waitFor(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean): Phone {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            settle()
            if (condition()) return this
            if (System.currentTimeMillis() > end) error("Timed out waiting for $what; screen: ${texts()}")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /**
     * Keeps each service the app started running after its screens unbind, as a phone does.
     * Robolectric lists bound services among the started ones too, so those are kept as well.
     */
    private fun keepStartedServices() {
        val application = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(application).nextStartedService ?: return
            val component = intent.component ?: continue
            if (keptServices.add(component.className)) {
                application.bindService(Intent().setComponent(component), keeper, Context.BIND_AUTO_CREATE)
            }
        }
    }

    /** Runs the main looper and follows the activities that the app started or finished. */
    fun settle(): Phone {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            keepStartedServices()
            shadowOf(Looper.getMainLooper()).idle()
            val next: Intent? = application.nextStartedActivity
            if (next != null && next.component == null) {
                answerOtherApp(next)
                continue
            }
            if (next != null) {
                stack.last().pause().stop()
                start(next)
                continue
            }
            if (stack.size > 1 && activity.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().resume()
                continue
            }
            return this
        }
    }

    /** The folder the user saves the documents the app creates in (ACTION_CREATE_DOCUMENT). */
    val documents: File by lazy { Files.createTempDirectory("phone-documents").toFile() }

    /** What the app asked of other apps (ACTION_VIEW of a saved file...), in order. */
    val otherApps = ArrayList<Intent>()

    /**
     * An intent for another app: the user picks a new document in [documents] under the title the
     * app suggests and the app gets its file Uri back; any other is only kept in [otherApps].
     */
    private fun answerOtherApp(intent: Intent) {
        otherApps.add(intent)
        if (intent.action != Intent.ACTION_CREATE_DOCUMENT) return
        val file = File(documents, intent.getStringExtra(Intent.EXTRA_TITLE) ?: "document")
        val uri = Uri.fromFile(file)
        // The phone's document storage opens the file for the app to write.
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Draws the top screen, and the open dialog over it, into a PNG file. */
    fun screenshot(file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((bitmap.width - d.width) / 2f, (bitmap.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** Starts the app's launcher activity, as a tap on its icon does, with or without the tool. */
        fun start(withTool: Boolean = true): Phone {
            System.setProperty("robolectric.bindRealServices", "true")
            UsbTool.reset()
            // The app keeps its preferences in statics set once a process; each start is a new app.
            PressureTemperatureUnits.context = null
            PressureTemperatureUnits.preferences = null
            val tool = if (withTool) UsbTool().attach() else null
            val context = RuntimeEnvironment.getApplication()
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
                    .let { intent ->
                        val info = context.packageManager.queryIntentActivities(intent, 0).first().activityInfo
                        intent.setClassName(info.packageName, info.name)
                    }
            return Phone(tool).apply { start(launch); settle() }
        }

        fun views(view: View): List<View> =
            if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
            else listOf(view)
    }
}
