package unnamed;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) callback server. The platform's network server
 * is not here: starting it makes each processor's service reachable in process under its service
 * id (see ServiceConnection), stopping it removes them.
 */
public class CallbackServer {

  public final String name;
  public final CallbackProcessor[] processors;
  public volatile boolean serving;

  public CallbackServer(String name, CallbackProcessor[] processors) {
    this.name = name;
    this.processors = processors;
  }

  public boolean isServing() {
    return serving;
  }

  public synchronized void start() throws TException {
    for (CallbackProcessor processor : processors) {
      ServiceConnection.register(processor.getDescription().getSid(), processor);
    }
    serving = true;
  }

  public synchronized void stop() {
    if (serving) {
      for (CallbackProcessor processor : processors) {
        ServiceConnection.register(processor.getDescription().getSid(), null);
      }
      serving = false;
    }
  }

  public void interrupt() {
    stop();
  }
}
