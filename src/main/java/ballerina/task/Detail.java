/*
 * Makes a map value of a given type and runs a resumable init routine on it from the constructor.
 * $init forwards the new value and a fresh strand to the init routine, which checks cancellation
 * and pops a saved frame when resumeIndex is positive. For states 0 through 5 it returns without
 * changing the map; any other state saves self, a temporary and the state in a new frame before
 * returning.
 */
package ballerina.task;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Scheduler;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class Detail extends MapValueImpl implements MapValue {

    public static void Detail__init_(Strand strand, MapValue self) {
        // Empty channel details are set on the strand at the start of each call.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // An error is thrown for a cancelled strand, so the constructor ends with that exception.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object tempValue = null;
        int state = 0;
        // Restore locals from the saved frame when the strand resumes
        if (strand.resumeIndex > 0) {
            // The cast expects the top frame to be one this routine pushed earlier.
            Detail__init_Frame frame = (Detail__init_Frame) strand.frames[--strand.resumeIndex];
            self = frame.$_self;
            tempValue = frame._2;
            state = frame.state;
        }
        // A fresh call keeps state 0 and leaves at the break, so the init makes no change to the
        // map.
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
                    Detail__init_Frame frame = new Detail__init_Frame();
                    frame._1 = null;
                    frame.$_self = self;
                    frame._2 = tempValue;
                    frame.state = state;
                    // The saved frame becomes the top of the strand's stack for the next resume.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
    }

    public Detail(BType type) {
        super(type);
        // super(type) must run before $init, which uses this as the value being initialized.
        $init(new Strand(new Scheduler(4, false)), this);
    }

    public static void $init(Strand strand, MapValue value) {
        Detail__init_(strand, value);
    }
}
