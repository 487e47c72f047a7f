/*
 * Stand-in for the language runtime: the scheduler that strands belong to. Here every strand runs
 * on the thread that calls it, so the pool size and the immortal flag are not used.
 */
package org.ballerinalang.jvm.scheduling;

public class Scheduler {

    public Scheduler(int numThreads, boolean immortal) {
    }
}
