/*
 * Defines a map-backed record value whose constructor runs an initializer on a strand. The
 * initializer stops on cancellation, restores saved locals when the strand is resuming, and does
 * nothing further in states 0 through 5.
 */
package ballerina.task;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

// Record value class for task:TimerConfiguration
public class TimerConfiguration extends MapValueImpl implements MapValue {
    public static void TimerConfiguration__init_(Strand strand, MapValue self) {
        Object returnValue = null;
        int state = 0;

        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // A positive resumeIndex means a frame was saved earlier. Pre-decrementing pops it, so its
        // self, return value and state replace the arguments.
        if (strand.resumeIndex > 0) {
            TimerConfiguration__init_Frame frame = (TimerConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            returnValue = frame._2;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: store the frame so the strand can resume it later
                TimerConfiguration__init_Frame frame = new TimerConfiguration__init_Frame();
                frame._1 = null;
                frame.$_self = self;
                frame._2 = returnValue;
                frame.state = state;
                // Post-increment pushes the frame into the slot that the next resuming call's
                // pre-decrement reads.
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public TimerConfiguration(BType type) {
        super(type);
        // Initialization runs on a fresh strand with a new scheduler, not on any caller's strand.
        Strand strand = new Strand(new Scheduler(4, false));
        $init(strand, this);
    }

    /**
     * Delegates straight to the initializer, so both entry points share its cancellation and
     * resume handling.
     */
    public static void $init(Strand strand, MapValue self) {
        TimerConfiguration__init_(strand, self);
    }
}
