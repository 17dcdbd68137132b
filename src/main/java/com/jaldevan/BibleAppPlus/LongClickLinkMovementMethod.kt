/*
 * Extends LinkMovementMethod so a link span in a TextView supports both a tap and a long press. On
 * ACTION_DOWN over a LongClickableSpan, it selects the span's text and posts a delayed callback on
 * a main-looper handler; after LONG_CLICK_TIME that callback calls onLongClick and sets
 * mIsLongPressed. ACTION_UP or ACTION_CANCEL removes the pending callback. An UP over the link
 * runs the first ClickableSpan's onClick only if the long press has not fired. Events off such a
 * span, and other actions such as MOVE, go to LinkMovementMethod.
 */
package com.jaldevan.BibleAppPlus

import android.os.Handler
import android.os.Looper
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class LongClickLinkMovementMethod : LinkMovementMethod() {
    var mLongClickHandler: Handler? = null
    private var mIsLongPressed = false
    private var lastX = 0
    private var lastY = 0

    companion object {

        private lateinit var sInstance: LongClickLinkMovementMethod

        /**
         * Delay in milliseconds before a held touch counts as a long press.
         */
        const val LONG_CLICK_TIME = 900L

        /**
         * Each read builds a new object with its own main-looper handler and stores it in
         * sInstance, so callers never share pending long-click state.
         */
        val instance: LongClickLinkMovementMethod
            get() {
                sInstance = LongClickLinkMovementMethod()
                sInstance.mLongClickHandler = Handler(Looper.getMainLooper())
                return sInstance
            }
    }

    /**
     * Returns true for a DOWN or UP over a LongClickableSpan, which consumes the event.
     */
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        // Cancel or a lift anywhere drops a pending long click; the next DOWN on a link clears
        // mIsLongPressed.
        if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mLongClickHandler?.removeCallbacksAndMessages(null)
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts touch coordinates into text layout space by subtracting padding and adding
            // scroll, then finds the line and character offset. A touch at x=50 with
            // totalPaddingLeft 10 and scrollX 0 looks up horizontal position 40.
            var x = event.x.toInt()
            var y = event.y.toInt()

            lastX = x
            lastY = y

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(off, off, LongClickableSpan::class.java)
            val clicks = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    mLongClickHandler?.removeCallbacksAndMessages(null)
                    // If the long press already fired, the UP is consumed without calling onClick.
                    if (!mIsLongPressed) {
                        if (clicks.isNotEmpty()) {
                            clicks[0]?.onClick(widget)
                        }
                    }
                    mIsLongPressed = false
                } else {
                    mIsLongPressed = false
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]))

                    // The callback uses the spans found on this DOWN. An UP or CANCEL anywhere
                    // before 900 ms removes it, so a quick lift produces only a click.
                    mLongClickHandler?.postDelayed(
                        {
                            if (links.isNotEmpty()) {
                                links[0]?.onLongClick(widget)
                            }
                            mIsLongPressed = true
                            }, LONG_CLICK_TIME)
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
