package com.jaldevan.BibleAppPlus

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A span that LongClickLinkMovementMethod long-presses. A tap on it does nothing, and it leaves
 * the text drawn as the spans under it draw it.
 */
abstract class LongClickableSpan : ClickableSpan() {

    abstract fun onLongClick(view: View)

    override fun onClick(widget: View) {}

    override fun updateDrawState(ds: TextPaint) {}
}
