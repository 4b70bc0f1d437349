package nl.eldevio.tom.utils

import android.os.SystemClock
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Turns a `when` statement into an expression, so the compiler checks that it covers every case.
 */
val <T> T.exhaustive: T
    get() = this

fun AppCompatActivity.setContentView(binding: ViewBinding) = setContentView(binding.root)

private const val THROTTLE_INTERVAL_MILLIS = 600L

/**
 * A click listener that ignores clicks that come within THROTTLE_INTERVAL_MILLIS of the last one it
 * accepted.
 */
fun View.setOnThrottledClickListener(block: (View) -> Unit) {
    var lastClick = -THROTTLE_INTERVAL_MILLIS
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= THROTTLE_INTERVAL_MILLIS) {
            lastClick = now
            block(it)
        }
    }
}
