/*
 * Builds a map-backed value for a given type and runs an init routine on it through a strand that
 * can suspend and resume. The constructor fills the map via super(type), then hands itself to
 * $init, which calls the init routine on a new strand. The routine checks for cancellation,
 * restores its locals from the strand's frame stack when resuming, and for states 0 through 5
 * returns without touching the map. Any other state pushes a frame holding self, the temporary
 * value and the state, then returns.
 */
package ballerina.task;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class AppointmentConfiguration extends MapValueImpl implements MapValue {

    public static void AppointmentConfiguration__init_(Strand strand, MapValue self) {
        // Sets the strand's channel details to an empty array before the cancel check and any init
        // work.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand raises a cancelled-future error here, so the rest of the init never
        // runs.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempValue = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the top frame, pairing with the post-increment
            // push in the default branch.
            AppointmentConfiguration__init_Frame frame = (AppointmentConfiguration__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            tempValue = frame._2;
            state = frame.state;
        }
        // A fresh call has state 0, so control leaves the switch at its break.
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
                    AppointmentConfiguration__init_Frame frame = new AppointmentConfiguration__init_Frame();
                    frame._1 = null;
                    frame.$_self = self;
                    frame._2 = tempValue;
                    frame.state = state;
                    // The frame goes into the slot that a later resume pops, and resumeIndex is
                    // left pointing just past it.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    public AppointmentConfiguration(BType type) {
        super(type);
        // super(type) must finish first so the map exists when $init receives this.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue value) {
        AppointmentConfiguration__init_(strand, value);
    }
}
