package unnamed;

import java.util.EventListener;

/**
 * Callbacks for services being added, removed or resolved.
 */
public interface ServiceListener extends EventListener {
    void serviceAdded(ServiceInfoEvent serviceInfoEvent);

    void serviceRemoved(ServiceInfoEvent serviceInfoEvent);

    void serviceResolved(ServiceInfoEvent serviceInfoEvent);
}
