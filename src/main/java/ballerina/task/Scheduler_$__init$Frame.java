package ballerina.task;

// Saved locals of Scheduler.__init while its strand is suspended.
public class Scheduler_$__init$Frame {
    public boolean _syn0;
    public Object _1;
    public Object _2;
    /**
     * Resume point paired with the saved locals above.
     */
    public int state;
}
