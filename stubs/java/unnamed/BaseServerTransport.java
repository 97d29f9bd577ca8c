package unnamed;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) layered server transport: it listens, closes and
 * interrupts through the transport it wraps.
 */
public abstract class BaseServerTransport extends TServerTransport {

  public final TServerTransport serverTransport;

  public BaseServerTransport(TServerTransport serverTransport) {
    this.serverTransport = serverTransport;
  }

  @Override
  public void listen() throws TTransportException {
    serverTransport.listen();
  }

  @Override
  public void close() {
    serverTransport.close();
  }

  @Override
  public void interrupt() {
    serverTransport.interrupt();
  }
}
