/*
 * Ends the schedule of a listener's task and releases its thread.
 */
package org.ballerinalang.stdlib.task.service;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;

public class Stop {

    public static Object stop(Strand strand, ObjectValue listener) {
        Task.of(listener).stop();
        return null;
    }
}
