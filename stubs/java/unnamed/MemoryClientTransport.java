package unnamed;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) in-memory transport. A client end opened on a
 * named server transport of the registry makes its server end, joined to it by a pipe each way,
 * and queues that end on the server, whose accept opens it.
 */
public class MemoryClientTransport extends TTransport {

  public static final int PIPE_SIZE = 64 * 1024;

  public final TransportRegistry registry;
  public final String serverName;
  public final boolean serverSide;
  public int timeout;
  public PipedInputStream input;
  public PipedOutputStream output;
  public boolean open;

  public MemoryClientTransport(TransportRegistry registry, String serverName, int timeout, boolean serverSide) {
    this.registry = registry;
    this.serverName = serverName;
    this.timeout = timeout;
    this.serverSide = serverSide;
  }

  public void setTimeout(int timeout) {
    this.timeout = timeout;
  }

  @Override
  public boolean isOpen() {
    return open;
  }

  @Override
  public void open() throws TTransportException {
    if (open) {
      return;
    }
    if (!serverSide) {
      MemoryServerTransport server = registry == null ? null : registry.getTransport(serverName);
      if (server == null) {
        throw new TTransportException(TTransportException.NOT_OPEN, "No server transport " + serverName);
      }
      MemoryClientTransport peer = new MemoryClientTransport(registry, serverName, timeout, true);
      try {
        input = new PipedInputStream(PIPE_SIZE);
        peer.input = new PipedInputStream(PIPE_SIZE);
        output = new PipedOutputStream(peer.input);
        peer.output = new PipedOutputStream(input);
      } catch (IOException e) {
        throw new TTransportException(e);
      }
      server.enqueue(peer);
    }
    open = true;
  }

  @Override
  public void close() {
    open = false;
    try {
      if (output != null) {
        output.close();
      }
    } catch (IOException e) {
      Log2.debug(MemoryServerTransport.NAME, "close: " + e);
    }
  }

  @Override
  public int read(byte[] buf, int off, int len) throws TTransportException {
    try {
      int count = input.read(buf, off, len);
      if (count < 0) {
        throw new TTransportException(TTransportException.END_OF_FILE, "Peer closed");
      }
      return count;
    } catch (IOException e) {
      throw new TTransportException(TTransportException.END_OF_FILE, e);
    }
  }

  @Override
  public void write(byte[] buf, int off, int len) throws TTransportException {
    try {
      output.write(buf, off, len);
    } catch (IOException e) {
      throw new TTransportException(TTransportException.NOT_OPEN, e);
    }
  }

  @Override
  public void flush() throws TTransportException {
    try {
      output.flush();
    } catch (IOException e) {
      throw new TTransportException(TTransportException.NOT_OPEN, e);
    }
  }
}
