package ballerina.task;

// Saved locals of Listener.__init while its strand is suspended.
public class Listener_$__init$Frame {
    public boolean _syn0;
    public Object _1;
    public Object _2;
    public boolean _3;
    public String _5;
    /**
     * Where execution resumes; the underscore fields hold locals saved across the suspension.
     */
    public int state;
}
