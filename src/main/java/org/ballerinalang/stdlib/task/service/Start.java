/*
 * Begins the schedule of a listener's task.
 */
package org.ballerinalang.stdlib.task.service;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;

public class Start {

    /**
     * Task.of reads the task that Init stored on the listener, so __init must run first; start
     * keeps this strand's scheduler for later trigger calls.
     */
    public static Object start(Strand strand, ObjectValue listener) {
        Task.of(listener).start(strand);
        return null;
    }
}
