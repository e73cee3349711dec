/*
 * Shows a toast-like dialog with an icon, a title and a subtitle that closes itself after a
 * duration. show starts a count-down timer whose ticks drain a progress bar and whose finish
 * dismisses the dialog. A tap dismisses at once, and onStop cancels the timer and forces its
 * finish. The timer can be passed in, or built from the duration with 40 ms ticks.
 */
package com.prireria.uilibrary.components.options

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.prireria.uilibrary.R
import com.prireria.uilibrary.databinding.ToastDialogBinding
import com.prireria.uilibrary.views.ViewHapticFeedbackListener
import java.time.Duration

class ToastDialog(
    context: Context,
    private val icon: Drawable?,
    private val title: String,
    private val subtitle: String,
    private val duration: Duration,
    private val countDownTimer: Timer,
): Dialog(context, R.style.DialogTheme) {

    companion object {
        /**
         * For a 3 s duration this gives about 75 ticks.
         */
        private val TimerPeriod = Duration.ofMillis(40)
    }

    // The duration in millis is used as the progress bar range, so it must fit into an Int
    init {
        // The check uses milliseconds, so durations up to about 24.8 days pass.
        require(duration.toMillis() in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
            "Parameter `duration` (in seconds) must be between Int.MIN_VALUE and Int.MAX_VALUE" }
    }

    val binding = ToastDialogBinding.inflate(layoutInflater)

    private val delegate = object : Timer.Delegate {
        override fun onFinished() {
            dismiss()
        }

        override fun onTicked(millisUntilFinished: Long) {
            // Progress is the time left, so it falls from max toward zero, animated.
            binding.timerProgressBar.setProgress(millisUntilFinished.toInt(), true)
        }
    }

    private val dismissListener = object : ViewHapticFeedbackListener() {
        override fun onClick(view: View) {
            super.onClick(view)
            dismiss()
        }
    }

    /**
     * Builds a timer that runs for the same duration as the progress bar.
     */
    constructor(context: Context, icon: Drawable?, title: String, subtitle: String, duration: Duration): this(context, icon, title, subtitle, duration, Timer(duration, TimerPeriod))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            containerLayout.setOnClickListener(dismissListener)
            resultTitle.text = this@ToastDialog.title
            resultSubtitle.text = this@ToastDialog.subtitle
            resultIcon.setImageDrawable(this@ToastDialog.icon)
            timerProgressBar.apply {
                // For 3 s the bar spans 0 to 3000 and starts full.
                val durationInt = duration.toMillis().toInt()
                min = 0
                max = durationInt
                progress = durationInt
            }
        }
    }

    /**
     * Cancelling stops further ticks, and calling onFinish directly still sends the finish to the
     * delegate when the timer was cut short.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer.apply {
            cancel()
            onFinish()
        }
    }

    /**
     * The delegate is attached before start, so the first tick already reaches the progress bar.
     */
    override fun show() {
        super.show()
        countDownTimer.apply {
            delegate = this@ToastDialog.delegate
            start()
        }
    }

    open class Timer(duration: Duration, period: Duration): CountDownTimer(duration.toMillis(), period.toMillis()) {
        interface Delegate {
            fun onFinished() {}
            fun onTicked(millisUntilFinished: Long) {}
        }
        /**
         * The default delegate does nothing, so a timer that runs without one has no effect.
         */
        var delegate: Delegate = object : Delegate {}
        override fun onFinish() {
            delegate.onFinished()
        }
        override fun onTick(millisUntilFinished: Long) {
            delegate.onTicked(millisUntilFinished)
        }
    }
}
