/*
 * Runs onPreExecute, then doInBackground on the IO dispatcher, then onPostExecute with that result
 * on the scope's own dispatcher, all in one launched coroutine.
 */
package com.jaldevan.BibleAppPlus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface CoroutineAsyncTask {
    fun <R> executeAsyncTask(
        scope: CoroutineScope,
        onPreExecute: () -> Unit,
        doInBackground: () -> R,
        onPostExecute: (R) -> Unit
    ): Job = scope.launch {
        onPreExecute()

        val result = withContext(Dispatchers.IO) {
            doInBackground()
        }
        onPostExecute(result)
    }
}
