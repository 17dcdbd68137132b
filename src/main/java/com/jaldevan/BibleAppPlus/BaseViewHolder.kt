/*
 * Base RecyclerView holder whose onBind resets the row through clear(), so subclasses that
 * override onBind should call super first.
 */
package com.jaldevan.BibleAppPlus

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun onBind(position: Int) {
        clear()
    }

    protected abstract fun clear()
}
