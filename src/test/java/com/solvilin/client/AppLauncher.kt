package com.solvilin.client

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solvilin.client.data.network.ContentfulEndpoint
import com.solvilin.client.data.network.RestApiService
import com.solvilin.client.stubs.BackendStub
import com.solvilin.client.stubs.CalendarProviderStub
import com.solvilin.client.view.activity.LandingActivity
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app from the command line: `mvn -q test -Dtest=AppLauncher` (surefire's default
 * patterns skip this class in `mvn test`). The stand-in serves stubs/server/sample/landing.json,
 * the app is pointed at it, and the launcher screen opens; its visible view tree is printed (then
 * each further walkthrough page's), and landing.png in the build folder (target/) shows the
 * screen at each page, side by side.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AppLauncher {

    private val stub = BackendStub().seed(File("stubs/server/sample/landing.json"))

    @Test
    fun launch() {
        // Both the REST and the Contentful settings are set before the activity is built, so they
        // are in place for any call it starts on creation.
        val url = stub.start()
        System.setProperty(RestApiService.BASE_URL_SETTING, url)
        System.setProperty(ContentfulEndpoint.SETTING, url)
        // The device's calendar, which the bookings screen mirrors sessions into.
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val binding = activity.binding
        // Either the pager (walkthrough loaded) or the fallback image counts as ready, so a failed
        // walkthrough load still produces output.
        waitFor { binding.btnLogin.isShown && (binding.viewPagerLayout.isShown || binding.landingBgImageView.isShown) }
        val root = activity.window.decorView.rootView
        // The screen's own auto-scroll first moves the pages 0.5 s after they show; the paging
        // below starts after that.
        val shownAt = System.currentTimeMillis()
        // Spins the main looper for just over a second of wall-clock time.
        waitFor { System.currentTimeMillis() - shownAt > 1000 }

        // The whole screen at the first page, then each further page; one screenshot per page.
        val pageCount = binding.viewPager.adapter?.itemCount ?: 0
        // With no pages, maxOf gives one pass that only prints and draws the fallback screen; with
        // three pages there are three passes and three drawings.
        val shots = (0 until maxOf(pageCount, 1)).map { page ->
            if (pageCount > 0) {
                // Jumps without animation, so the page is in place before it is checked and drawn.
                binding.viewPager.setCurrentItem(page, false)
                waitFor { currentPage(binding.viewPager)?.isLaidOut == true }
                // The page's image loads on Glide's threads; a missing image does not stop the run.
                runCatching { waitFor { pageImageLoaded(binding.viewPager) } }
            }
            if (page == 0) {
                println("LandingActivity, visible views (class #id \"text\"):")
                printTree(root, 1)
            } else {
                println("Walkthrough page ${page + 1}:")
                // The layout wait above ensures the holder exists here.
                printTree(currentPage(binding.viewPager)!!, 1)
            }
            Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        }
        val gap = 16
        val png = File(buildFolder(), "landing.png")
        // At 411dp on xhdpi the root is 822 px wide, so three shots make 3 × 838 − 16 = 2498 px,
        // with the gaps left dark grey; shot i starts at x = i × 838.
        Bitmap.createBitmap(shots.size * (root.width + gap) - gap, root.height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            canvas.drawColor(Color.DKGRAY)
            shots.forEachIndexed { i, shot -> canvas.drawBitmap(shot, (i * (root.width + gap)).toFloat(), 0f, null) }
            // PNG is lossless, so the quality argument has no effect.
            png.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot (${shots.size} pages side by side): ${png.absolutePath}")
    }

    @After
    fun stop() {
        stub.stop()
        System.clearProperty(RestApiService.BASE_URL_SETTING)
        System.clearProperty(ContentfulEndpoint.SETTING)
        // Cleared so a later test in the same JVM does not see this run's context.
        OFSApplication.context = null
    }

    // ViewPager2 shows its pages in a RecyclerView, its first child.
    private fun currentPage(pager: ViewPager2): ViewGroup? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView as? ViewGroup

    /**
     * Takes the page's first child to be its image; the page counts as loaded once that view has a
     * drawable.
     */
    private fun pageImageLoaded(pager: ViewPager2): Boolean = (currentPage(pager)?.getChildAt(0) as? ImageView)?.drawable != null

    private fun printTree(view: View, depth: Int) {
        // A hidden or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Ids the views generate themselves have no resource name.
        val id = when {
            view.id == View.NO_ID -> ""
            // A zero top byte means the id is not a resource id, and getResourceEntryName would
            // throw for it, so the number is printed instead.
            view.id ushr 24 == 0 -> " #${view.id}"
            else -> " #" + view.resources.getResourceEntryName(view.id)
        }
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }

    // The folder the test classes were compiled to (…/test-classes/com/solvilin/client) sits in
    // the build folder.
    private fun buildFolder(): File =
        File(AppLauncher::class.java.getResource("AppLauncher.class")!!.toURI()).parentFile.resolve("../../../..").canonicalFile
}
