/*
 * Holds the saved locals and resume state of `Listener.__stop` while its strand is yielded;
 * `__stop` fills these fields when it saves and copies them back when it resumes.
 */
package ballerina.task;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___stopFrame {
    public Object spare;
    public Object tmp_call1_result;
    public ObjectValue listener;
    public Object tmp_call4_result;
    public boolean tmp_cmp2_result;
    public Object spare6;
    public ErrorValue tmp_throwstmt3_error;
    public Object spare8;
    public Object spare9;
    public int state;
}
