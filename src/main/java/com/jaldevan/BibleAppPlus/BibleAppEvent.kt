/*
 * Named event with an optional payload, printed as "name: payload" or just the name.
 */
package com.jaldevan.BibleAppPlus

class BibleAppEvent(val eventName: String, val eventAction: Any?) {

    override fun toString(): String {
        return eventName + if (eventAction != null) ": $eventAction" else ""
    }
}
