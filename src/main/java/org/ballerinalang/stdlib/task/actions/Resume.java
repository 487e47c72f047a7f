/*
 * Resumes a paused task: its triggers call the attached services again.
 */
package org.ballerinalang.stdlib.task.actions;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.task.objects.Task;

public class Resume {

    public static Object resume(Strand strand, ObjectValue listener) {
        Task.of(listener).resume();
        return null;
    }
}
