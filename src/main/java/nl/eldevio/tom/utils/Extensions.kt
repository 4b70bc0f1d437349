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

/**
 * A click listener that ignores clicks within [intervalMillis] of the last one it accepted.
 */
fun View.setOnThrottledClickListener(intervalMillis: Long = 600, block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMillis) {
            lastClick = now
            block(it)
        }
    }
}
