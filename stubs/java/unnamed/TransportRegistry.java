package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) registry of in-memory server transports, found
 * by name by the clients that connect to them.
 */
public class TransportRegistry {

  public final Map<String, MemoryServerTransport> servers = new ConcurrentHashMap<String, MemoryServerTransport>();

  public void registerTransport(MemoryServerTransport server) {
    servers.put(server.getName(), server);
  }

  public void unregisterTransport(MemoryServerTransport server) {
    servers.remove(server.getName());
  }

  public MemoryServerTransport getTransport(String name) {
    return servers.get(name);
  }
}
