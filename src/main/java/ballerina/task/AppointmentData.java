/*
 * Creates a map value for a given type and immediately runs its init routine on a new strand that
 * supports suspension. The constructor calls super(type), then $init, which forwards to the init
 * routine. That routine raises an error if the strand is cancelled, and if frames are saved it
 * pops one to recover self, a temporary and the state. States 0 to 5 end the routine with the map
 * untouched, while other states save a new frame and return.
 */
package ballerina.task;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class AppointmentData extends MapValueImpl implements MapValue {

    public static void AppointmentData__init_(Strand strand, MapValue self) {
        // Runs first on every call, so the strand's channel details are replaced with an empty
        // array even when it resumes.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any frame is popped, so a cancelled strand's saved frames
        // stay on its stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempValue = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // resumeIndex counts saved frames; decrementing before the read takes the most recent
            // one.
            AppointmentData__init_Frame frame = (AppointmentData__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            tempValue = frame._2;
            state = frame.state;
        }
        // With no saved frame the state stays 0 and the switch ends at its break.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                {
                    // Save locals so the strand can resume here later
                    AppointmentData__init_Frame frame = new AppointmentData__init_Frame();
                    frame._1 = null;
                    frame.$_self = self;
                    frame._2 = tempValue;
                    frame.state = state;
                    // Pushes at the current resumeIndex, then increments it so the next resume
                    // finds this frame on top.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    public AppointmentData(BType type) {
        super(type);
        // Each instance gets its own new strand and scheduler for its init.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue value) {
        // $init adds nothing of its own and only forwards to the init routine.
        AppointmentData__init_(strand, value);
    }
}
