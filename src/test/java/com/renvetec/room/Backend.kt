/*
 * Test helpers: BackendServer listens on base_url's port so NetService reaches it; waitUntil runs
 * the main looper between checks.
 */
package com.renvetec.room

import android.os.Looper
import backend.BackendServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

val baseUrl: String get() = RuntimeEnvironment.getApplication().getString(R.string.base_url)

fun startBackend() = BackendServer(URL(baseUrl).port)

fun waitUntil(condition: () -> Boolean) {
    // Up to 100 tries 50 ms apart, about five seconds; a condition that throws counts as false.
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(50)
    }
    throw AssertionError("condition not met")
}
