/*
 * Drives the app through one Robolectric run. run installs the fake device and launches the
 * launcher activity. It then reads lines and hands each to execute, printing the result with any
 * messages gathered in told and the newest toast. stack stands in for the back stack and services
 * for the running services; start, settle and endStoppedServices keep both in step with what the
 * app starts and finishes. settle must follow every action, since it runs the looper and draws
 * frames. screen and tap read the visible windows that roots finds.
 */
package com.elrino.audio.console

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.elrino.audio.device.FakeDevice
import com.elrino.audio.enums.MediaType
import com.elrino.audio.utils.FileUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start: runs the app under Robolectric as a phone would and reads commands from standard
 * input, one a line (README, "Start"). It does the host's part only: it launches the launcher
 * activity, follows the activities and services the app starts and finishes, lets time pass, and
 * answers permission requests and notifications. Not a test: surefire's includes skip it.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp") // a common phone's screen
class ConsoleDriver {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * The back stack, bottom first; the last controller holds the foreground activity.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Holds one controller per component; insertion order is the order publishRunningServices
     * reports.
     */
    private val services = LinkedHashMap<ComponentName, ServiceController<out Service>>()
    private val front: Activity? get() = stack.lastOrNull()?.get()
    /**
     * Permission requests already answered, so allow or deny never answers the same request twice.
     */
    private val answered = HashSet<Any>()
    /**
     * Permission names denied at least once; add returns true only for the first denial.
     */
    private val deniedOnce = HashSet<String>()
    /**
     * Messages collected during a command, printed after its result and then cleared.
     */
    private val told = ArrayList<String>()
    private var lastToast: Toast? = null

    @Test
    fun run() {
        // Installed before the launch, so the app starts on the fake device.
        FakeDevice.install(app)
        // Frames come as time passes, as on a phone; unpaused, each frame request moves the clock.
        ShadowChoreographer.setPaused(true)
        // Falls back to an implicit MAIN/LAUNCHER intent for this package when no launch intent
        // resolves.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        start(launcher)
        settle()
        println("ready: ${front?.javaClass?.simpleName}")
        val input = System.`in`.bufferedReader()
        while (true) {
            // End of input ends the loop as quit does; blank lines are ignored.
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            // The first word is the command and the rest stays whole: "type name Hello world"
            // gives "type" and "name Hello world".
            val (command, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // Any failure, including error() from a command, prints as an error line and the loop
            // goes on.
            try {
                if (command == "quit") break
                println(execute(command, rest))
                told.forEach(::println)
                told.clear()
                ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
                    lastToast = it
                    println("toast: ${ShadowToast.getTextOfLatestToast()}")
                }
            } catch (e: Throwable) {
                println("error: $e")
            }
            System.out.flush()
        }
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * Every branch returns the text printed for the command; the branches that act call settle
     * before answering.
     */
    private fun execute(command: String, rest: String): String = when (command) {
        "screen" -> screen()
        "tap" -> tap(rest).also { settle() }
        "type" -> {
            // Only the first word after the command is the id, so the text may hold spaces or be
            // empty, which clears the field.
            val (id, text) = rest.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val view = findById(id) as? EditText ?: error("no text field $id")
            view.setText(text)
            settle()
            "typed into $id"
        }
        "back" -> {
            // With no activity this throws; a ComponentActivity goes through its dispatcher so the
            // app's registered callbacks run.
            val activity = front ?: error("no activity")
            (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
            settle()
            "back: ${front?.javaClass?.simpleName ?: "app closed"}"
        }
        "allow", "deny" -> permission(command == "allow")
        "wait" -> {
            // Seconds may be fractional: "wait 1.5" runs to 1500 ms past now; a non-number throws
            // and prints an error line.
            val end = SystemClock.uptimeMillis() + (rest.toDouble() * 1000).toLong()
            while (SystemClock.uptimeMillis() < end) {
                // Time advances in steps of at most 100 ms so alarms and settle run between steps:
                // 250 ms goes as 100, 100 and 50.
                ShadowLooper.idleMainLooper(minOf(100L, end - SystemClock.uptimeMillis()), java.util.concurrent.TimeUnit.MILLISECONDS)
                fireDueAlarms()
                Thread.sleep(2)
                settle()
            }
            "waited ${rest}s: ${front?.javaClass?.simpleName}"
        }
        "notifications" -> notifications().withIndex().joinToString("\n") { (i, n) ->
            val extras = n.notification.extras
            "$i: id=${n.id} channel=${n.notification.channelId} title=${extras.getCharSequence("android.title")} " +
                "text=${extras.getCharSequence("android.text")}"
        }.ifEmpty { "no notifications" }
        "open" -> {
            // An index out of range throws; the content intent is preferred to the full-screen
            // one.
            val n = notifications()[rest.toInt()].notification
            (n.contentIntent ?: n.fullScreenIntent ?: error("no intent")).send()
            settle()
            "opened: ${front?.javaClass?.simpleName}"
        }
        "push" -> {
            // A path on the host; its name becomes the new media row's display name and its bytes
            // the row's content.
            val file = File(rest)
            val values = ContentValues().apply { put(MediaStore.MediaColumns.DISPLAY_NAME, file.name) }
            // A video by its name, as the app tells them; its content is read as every medium here is, as a WAV.
            val video = FileUtils.getFileType(file.name) == MediaType.VIDEO
            val table = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val uri = app.contentResolver.insert(table, values)!!
            app.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(file.readBytes()) }
            // Called after the bytes are written, so the scan finds the complete file.
            FakeDevice.scan(app)
            settle()
            "pushed $uri"
        }
        "say" -> {
            FakeDevice.answerSpeech(rest)
            settle()
            "said \"$rest\""
        }
        else -> "commands: screen, tap ID|TEXT, type ID TEXT, back, allow, deny, wait SECONDS, notifications, open N, push FILE, say TEXT, quit"
    }

    /**
     * Active notifications as the shadow manager holds them; open indexes into this same list.
     */
    private fun notifications() =
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).activeNotifications.toList()

    // ---- activities and services the app starts and finishes ---------------------------------

    private fun start(intent: Intent) {
        // The system's permission prompt: `allow` and `deny` answer it.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        // An implicit intent is resolved through the package manager to its activity.
        val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?.let { ComponentName(it.packageName, it.name) }
        // Nothing outside the app is run; for example, a browser or share intent is only reported
        // through told.
        if (component == null || component.packageName != app.packageName) {
            told += "started outside the app: ${describe(intent)}"
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        // The current top pauses first; runCatching keeps an activity that is already paused or
        // finishing from stopping the start.
        stack.lastOrNull()?.let { runCatching { it.pause() } }
        // CLEAR_TASK empties the whole stack before the new activity is built.
        val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
        // CLEAR_TOP and SINGLE_TOP are both treated as reusing the newest instance of the same
        // class, when one exists.
        val singleTop = intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
        val existing = stack.indexOfLast { it.get().javaClass == cls }
        if (clearTask) {
            stack.asReversed().forEach { runCatching { it.stop().destroy() } }
            stack.clear()
        } else if (singleTop && existing >= 0) {
            // Only an instance with others above it was stopped and needs restart; the top one was
            // only paused.
            val stopped = existing < stack.size - 1
            while (stack.size > existing + 1) runCatching { stack.removeAt(stack.size - 1).stop().destroy() }
            // The reused instance gets the intent through onNewIntent and returns to resumed.
            stack[existing].newIntent(intent).also { if (stopped) it.restart() }.resume()
            return
        }
        // Otherwise the old top is stopped and the new activity is built through setup, which
        // takes it to resumed.
        stack.lastOrNull()?.let { runCatching { it.stop() } }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper and follows what the app started or finished, until nothing changes. */
    private fun settle() {
        // At most 50 rounds, so an app that keeps starting things still lets the command return.
        repeat(50) {
            // A frame's time, so the frames asked for lay out and draw.
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
            draw()
            var changed = false
            val shadowApp = shadowOf(app)
            // Each round takes at most one started activity and one started service; the rest come
            // in later rounds, because changed is set.
            shadowApp.nextStartedActivity?.let {
                start(it)
                changed = true
            }
            shadowApp.nextStartedService?.let {
                startService(it)
                changed = true
            }
            if (endStoppedServices()) changed = true
            val top = stack.lastOrNull()
            // A finishing top is removed, its result is handed down, and the activity under it is
            // brought back to resumed.
            if (top != null && top.get().isFinishing) {
                stack.removeAt(stack.size - 1)
                // Taken before destroy, so the result set with setResult can still be read.
                val shadow = shadowOf(top.get())
                runCatching { top.pause().stop().destroy() }
                stack.lastOrNull()?.let { below ->
                    // Only an activity started for a result takes one; receiveResult throws otherwise.
                    runCatching { shadowOf(below.get()).receiveResult(top.intent, shadow.resultCode, shadow.resultIntent) }
                    below.restart().resume()
                }
                changed = true
            }
            // Activities below the top that have finished are destroyed without resuming anything.
            stack.filter { it !== stack.lastOrNull() && it.get().isFinishing }.forEach {
                stack.remove(it)
                runCatching { it.destroy() }
                changed = true
            }
            // A round with no change means the app has settled.
            if (!changed) return
        }
    }

    /** Renders a frame of each window, as a phone's screen does; scrolling views move on in draw. */
    private fun draw() {
        // Zero-sized roots are skipped because createBitmap rejects a width or height of 0.
        roots().filter { it.width > 0 && it.height > 0 }.forEach { root ->
            // A drawable the host can not render leaves that frame unfinished, not the run.
            runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
        }
    }

    private fun describe(intent: Intent): String =
        if (intent.action == Intent.ACTION_CHOOSER) {
            "chooser for " + (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let(::describe) ?: "nothing")
        } else {
            listOfNotNull(intent.action, intent.type?.let { "type $it" }, intent.data?.let { "data $it" },
                intent.component?.let { "component ${it.className}" }).joinToString(", ")
        }

    private fun startService(intent: Intent) {
        // Only explicit service intents are followed; others are ignored.
        val component = intent.component ?: return
        // Each component is created and bound once; later starts reuse its controller.
        val service = services.getOrPut(component) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<out Service>
            val controller = Robolectric.buildService(cls, intent).create()
            // The binder is registered with the shadow application, so the app's bindService calls
            // connect to it.
            controller.get().onBind(intent)?.let { shadowOf(app).setComponentNameAndServiceForBindService(component, it) }
            controller
        }
        // Published before onStartCommand, so the service already shows as running while it
        // handles its first command.
        publishRunningServices()
        service.get().onStartCommand(intent, 0, 1)
    }

    /**
     * Destroys the services that stopped themselves or that the app stopped, as a phone does, so
     * the next start creates them anew. True when one ended.
     */
    private fun endStoppedServices(): Boolean {
        // Drains the shadow's queue of stopService intents until it returns null.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.mapNotNull { it.component }.toSet()
        // A service ends when it is stopped from outside or when it called stopSelf.
        val ended = services.filter { (component, it) -> component in stopped || shadowOf(it.get()).isStoppedBySelf }
        ended.forEach { (component, controller) ->
            services.remove(component)
            publishRunningServices()
            runCatching { controller.destroy() }
        }
        return ended.isNotEmpty()
    }

    /** The app's running services, as the activity manager reports them to the app itself. */
    private fun publishRunningServices() {
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(
            services.keys.map { ActivityManager.RunningServiceInfo().apply { service = it; started = true } })
    }

    private fun fireDueAlarms() {
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager)
        val now = System.currentTimeMillis()
        // Alarms due by the current time fire; whatever they start is picked up by the settle that
        // follows in wait.
        alarms.scheduledAlarms.filter { it.triggerAtTime <= now }.forEach { alarms.fireAlarm(it) }
    }

    private fun permission(granted: Boolean): String {
        // The topmost activity whose last request is still unanswered owns the prompt.
        val owner = stack.map { it.get() }
            .lastOrNull { shadowOf(it).lastRequestedPermission.let { r -> r != null && r !in answered } }
            ?: return "no permission request"
        val request = shadowOf(owner).lastRequestedPermission
        if (!answered.add(request)) return "no permission request"
        // Every permission in the request gets the same answer; there is no partial grant.
        if (granted) shadowOf(app).grantPermissions(*request.requestedPermissions)
        else {
            shadowOf(app).denyPermissions(*request.requestedPermissions)
            // As on a phone, a first denial lets the app explain and ask again; a second one is final.
            request.requestedPermissions.forEach {
                // The rationale flag is true after the first denial of a permission and false
                // after any later one.
                shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, deniedOnce.add(it))
            }
        }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the system's dispatch does, the request ends before its result arrives, so the app may
        // ask for the next permission from its callback.
        Activity::class.java.getDeclaredField("mHasCurrentPermissionsRequest")
            .apply { isAccessible = true }.setBoolean(owner, false)
        // Delivered straight to the owning activity, with one result per requested permission.
        owner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        // Settled so that whatever the app does with the answer runs before the reply.
        settle()
        return (if (granted) "allowed " else "denied ") + request.requestedPermissions.joinToString()
    }

    // ---- what the screen shows ---------------------------------------------------------------

    /** Every window's root view, the activity's first and dialogs and popups after it. */
    private fun roots(): List<View> {
        // Reflection reads WindowManagerGlobal's list of added window roots, which includes
        // dialogs and popups.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(instance) as List<View>).filter { it.isShown }
        // The front activity's decor comes first; the decors of activities behind it are left out,
        // so covered screens are neither dumped nor tapped.
        val decor = front?.window?.decorView
        val behind = stack.map { it.get().window.decorView }.filter { it !== decor }
        return listOfNotNull(decor) + views.filter { it !== decor && it !in behind }
    }

    private fun screen(): String {
        val activity = front ?: return "no activity"
        val out = StringBuilder("activity: ${activity.javaClass.simpleName}\n")
        roots().forEach { root -> dump(root, out, 0) }
        return out.toString().trimEnd()
    }

    /**
     * Returns entry names without the package; ids made at run time have no resource entry, and
     * the failed lookup gives an empty name.
     */
    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /**
     * Roots need only be visible; other views must also have some part on screen, so views that
     * are scrolled or clipped out count as hidden.
     */
    private fun shown(view: View) = view.visibility == View.VISIBLE && (view.parent !is View || view.getGlobalVisibleRect(Rect()))

    private fun dump(view: View, out: StringBuilder, depth: Int) {
        if (!shown(view)) return
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
        val id = idName(view)
        // A view is printed only when it has an id, text or an app class, so plain layout
        // containers are left out. depth still counts those containers, so the indentation follows
        // the view tree.
        if (id.isNotEmpty() || text != null || view.javaClass.name.startsWith("com.elrino.audio")) {
            out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (id.isNotEmpty()) out.append(" #").append(id)
            if (text != null) out.append(" \"").append(text).append('"')
            if (!view.isEnabled) out.append(" (disabled)")
            out.append('\n')
        }
        if (view is ViewRootForTest) {
            // Compose lays out on its own frames, which a paused Robolectric clock may not run.
            view.measureAndLayoutForTest()
            dumpSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out, depth + 1)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), out, depth + 1)
    }

    private fun dumpSemantics(node: SemanticsNode, out: StringBuilder, depth: Int) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val clickable = node.config.getOrNull(SemanticsActions.OnClick) != null
        if (!text.isNullOrEmpty()) out.append("  ".repeat(depth)).append("compose \"").append(text).append('"')
            .append(if (clickable) " (clickable)" else "").append('\n')
        // Children stay at the same depth, so a Compose subtree prints flat under its host view.
        node.children.forEach { dumpSemantics(it, out, depth) }
    }

    private fun allViews(): List<View> {
        val result = ArrayList<View>()
        // Pre-order, with each parent before its children and the roots in roots() order, so
        // lastOrNull favours the deepest view in the topmost window.
        fun walk(v: View) {
            if (!shown(v)) return
            result.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return result
    }

    /**
     * When a dialog and the activity behind it share an id, the dialog's view wins.
     */
    private fun findById(id: String): View? = allViews().lastOrNull { idName(it) == id }

    private fun tap(target: String): String {
        // The target is matched first by id, then by exact text, then by simple class name.
        val view = findById(target) ?: allViews().lastOrNull { (it as? TextView)?.text?.toString() == target }
            ?: allViews().lastOrNull { it.javaClass.simpleName == target }
        if (view != null) {
            var clickable: View? = view
            // Climbs to the nearest clickable ancestor, such as the row that holds a tapped label.
            while (clickable != null && !clickable.isClickable && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
            // With no clickable ancestor, the matched view itself is touched.
            val touched = clickable ?: view
            if (touched.hasOnClickListeners()) {
                touched.performClick()
            } else {
                // A press and release in its middle, for views that act on touches themselves
                // (tabs, an overlay dismissed by a press).
                val time = SystemClock.uptimeMillis()
                // The coordinates are view-local; down and up share one timestamp, and each event
                // is recycled after dispatch.
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
                    MotionEvent.obtain(time, time, action, touched.width / 2f, touched.height / 2f, 0).also {
                        touched.dispatchTouchEvent(it)
                        it.recycle()
                    }
                }
            }
            return "tapped $target"
        }
        // When no View matched, the Compose hosts are searched, and text under a clickable node
        // clicks that node.
        allViews().filterIsInstance<ViewRootForTest>().forEach { root ->
            fun find(node: SemanticsNode, clickAncestor: SemanticsNode?): SemanticsNode? {
                val click = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickAncestor
                val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
                // The text must equal the target exactly; the first match in tree order wins.
                if (text == target && click != null) return click
                return node.children.firstNotNullOfOrNull { find(it, click) }
            }
            find(root.semanticsOwner.unmergedRootSemanticsNode, null)?.let {
                it.config[SemanticsActions.OnClick].action?.invoke()
                return "tapped $target"
            }
        }
        error("nothing to tap: $target")
    }
}
