/*
 * Stand-in for the language runtime: the strand that generated methods run on. It keeps the
 * stack of frames that a yielding method saves and that a resumed one pops.
 */
package org.ballerinalang.jvm.scheduling;

import org.ballerinalang.jvm.values.ChannelDetails;

public class Strand {
    public final Scheduler scheduler;
    public Object[] frames = new Object[100];
    public int resumeIndex;
    public boolean cancel;
    public boolean yield;
    public boolean blockedOnExtern;
    public Object returnValue;
    public ChannelDetails[] channelDetails;

    public Strand(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public void updateChannelDetails(ChannelDetails[] channels) {
        this.channelDetails = channels;
    }

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
