/*
 * Holds one timing record: a listener, a helper, and start, elapsed and end times. reset, which
 * the constructor also calls, sets them all back to null and zero.
 */
package org.cocos2dx.lib;

import e.d.a.a.c_2;
import e.d.a.a.l;

class TimingState {
    l listener = null;
    c_2 helper = null;

    long startTime;
    long elapsed;
    long endTime;

    TimingState() {
        this.reset();
    }

    void reset() {
        listener = null;
        helper = null;
        startTime = 0;
        elapsed = 0;
        endTime = 0;
    }
}
