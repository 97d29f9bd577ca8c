package unnamed;

import com.amazon.whisperlink.exception.WPTException;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) transport. The platform's wire handshake is not
 * here: the stand-in passes the bytes of the transport it wraps through unchanged, on the named
 * channel.
 */
public class WhisperLinkTransport extends TTransport {

  public final TTransport transport;
  public final ChannelConfig config;
  public final String channel;
  public final boolean encrypted;

  public WhisperLinkTransport(TTransport transport, ChannelConfig config, String channel, boolean encrypted) {
    this.transport = transport;
    this.config = config;
    this.channel = channel;
    this.encrypted = encrypted;
  }

  public void open(boolean secure) throws TTransportException, WPTException {
    if (!transport.isOpen()) {
      transport.open();
    }
  }

  @Override
  public boolean isOpen() {
    return transport.isOpen();
  }

  @Override
  public void open() throws TTransportException {
    open(false);
  }

  @Override
  public void close() {
    transport.close();
  }

  @Override
  public int read(byte[] buf, int off, int len) throws TTransportException {
    return transport.read(buf, off, len);
  }

  @Override
  public void write(byte[] buf, int off, int len) throws TTransportException {
    transport.write(buf, off, len);
  }

  @Override
  public void flush() throws TTransportException {
    transport.flush();
  }
}
