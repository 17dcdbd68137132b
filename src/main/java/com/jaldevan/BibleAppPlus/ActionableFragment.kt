/*
 * Base fragment for screens that talk through BibleAppEvent objects: sendEvent hands an event to
 * every fragment in the parent fragment manager, and each one handles it in processEvent.
 */
package com.jaldevan.BibleAppPlus

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class ActionableFragment(contentLayoutId: Int) : Fragment(contentLayoutId), CoroutineAsyncTask {

    abstract fun processEvent(event: BibleAppEvent)

    fun sendEvent(event: BibleAppEvent){
        // Every fragment in the parent manager must be an ActionableFragment or the cast throws,
        // and the sender receives its own event too.
        for (fragment in parentFragmentManager.fragments)
            (fragment as ActionableFragment).processEvent(event)
    }

    override fun <R> executeAsyncTask(scope: CoroutineScope, before: () -> Unit, task: () -> R, after: (R) -> Unit): Job {
        return super.executeAsyncTask(scope, before, task, after)
    }

}
