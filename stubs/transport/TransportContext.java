// Stand-in for the data transport's context (package transport): the backend the events go to.
package transport;

import backend.BackendDestination;

public final class TransportContext {
    public final BackendDestination destination;

    public TransportContext(BackendDestination destination) {
        this.destination = destination;
    }
}
