/*
 * An underline drawn in grey on Android Q and later, where TextPaint accepts an underline colour.
 * Older versions keep the default colour.
 */
package com.jaldevan.BibleAppPlus

import android.graphics.Color
import android.os.Build
import android.text.TextPaint
import android.text.style.UnderlineSpan

class CustomerUnderlineSpan : UnderlineSpan()
{
    override fun updateDrawState(ds: TextPaint) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ds.underlineColor = Color.GRAY
        }
        super.updateDrawState(ds)
    }
}
