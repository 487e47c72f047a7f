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
    /**
     * Initializer for the record; it can be re-entered on the same strand, restoring its locals
     * from a saved frame instead of starting fresh.
     */
    public static void TimerConfiguration__init_(Strand sf, MapValue self) {
        Object returnValue = null;
        int sf_state = 0;

        sf.updateChannelDetails(new ChannelDetails[]{});
        // Checked before any frame is restored, so a cancelled strand throws without consuming its
        // saved frame.
        if (sf.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        if (sf.resumeIndex > 0) {
            // Pops the frame pushed by the default branch; the pre-decrement here pairs with the
            // post-increment there, keeping resumeIndex balanced.
            TimerConfiguration__init_Frame sf_frame = (TimerConfiguration__init_Frame) sf.frames[--sf.resumeIndex];
            self = sf_frame.$_self;
            returnValue = sf_frame._2;
            sf_state = sf_frame.state;
        }
        // States 0 to 5 finish with no work and push no frame.
        switch (sf_state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                // Unknown state: store the frame so the strand can resume it later
                TimerConfiguration__init_Frame sf_frame = new TimerConfiguration__init_Frame();
                sf_frame._1 = null;
                sf_frame.$_self = self;
                sf_frame._2 = returnValue;
                sf_frame.state = sf_state;
                sf.frames[sf.resumeIndex++] = sf_frame;
                return;
        }
    }

    public TimerConfiguration(BType type) {
        super(type);
        // Each record gets its own strand and scheduler, so initialization never shares a caller's
        // strand.
        Strand sf = new Strand(new Scheduler(4, false));
        $init(sf, this);
    }

    public static void $init(Strand sf, MapValue self) {
        TimerConfiguration__init_(sf, self);
    }
}
