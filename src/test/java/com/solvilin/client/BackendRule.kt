package com.solvilin.client

import android.os.Looper
import androidx.lifecycle.LiveData
import com.solvilin.client.data.network.RestApiService
import com.solvilin.client.stubs.BackendStub
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in seeded with [seed] for one test, points RestApiService at it, and
 * afterwards stops it and resets the setting and OFSApplication.context.
 */
class BackendRule(private val seed: String) : ExternalResource() {

    lateinit var stub: BackendStub

    override fun before() {
        stub = BackendStub().seed(seed)
        System.setProperty(RestApiService.BASE_URL_SETTING, stub.start())
    }

    override fun after() {
        stub.stop()
        System.clearProperty(RestApiService.BASE_URL_SETTING)
        OFSApplication.context = null
    }
}

/** Runs the main looper until [done] holds (calls answer on other threads), for at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    // Idles the main looper every 5 ms so posted callbacks run, until done holds or 10 s pass.
    // done is checked once more, so a timeout throws IllegalStateException.
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    check(done()) { "Timed out" }
}

/** The value of this LiveData once it is no longer [previous] (by default: once it is set). */
fun <T> LiveData<T>.await(previous: T? = null): T {
    // Compares by identity, so a new but equal value also ends the wait.
    waitFor { value != null && value !== previous }
    return value!!
}
