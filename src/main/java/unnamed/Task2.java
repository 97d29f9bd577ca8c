/*
 * Comparable task with a tag, a handle, an active flag, start and stop.
 */
package unnamed;

public interface Task2 extends Comparable<Task2>
{
    TransportCriteria getHandle();
    
    String getTag();
    
    boolean isActive();
    
    void start();
    
    void stop();
}
