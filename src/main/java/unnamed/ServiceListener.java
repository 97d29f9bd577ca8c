/*
 * Callbacks for a service being added, removed or resolved, each receiving the ServiceEvent.
 */
package unnamed;

import java.util.EventListener;

import javax.jmdns.ServiceEvent;

public interface ServiceListener extends EventListener {
    void serviceAdded(ServiceEvent serviceInfoEvent);

    void serviceRemoved(ServiceEvent serviceInfoEvent);

    void serviceResolved(ServiceEvent serviceInfoEvent);
}
