/*
 * Server transport that wraps each connection accepted from an underlying TServerTransport in a
 * WhisperLinkTransport for a named channel. Each connection is opened, using the secure flag,
 * before it is returned to the Thrift server. If opening fails, the new connection is closed and
 * the error rethrown. Any other failure during accept also closes the underlying server transport
 * and is rethrown as TTransportException.
 */
package unnamed;

import com.amazon.whisperlink.exception.WPTException;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class WhisperLinkServerTransport extends BaseServerTransport {
    public ChannelConfig config;
    public String channel;
    public static final String TAG = "TWhisperLinkServerTransport";
    public boolean secure = false;
    public boolean encrypted;
    
    public WhisperLinkServerTransport(TServerTransport transport, String channel) {
        // No channel config and no encryption; secure stays false.
        this(transport, null, channel, false);
    }
    
    public WhisperLinkServerTransport(TServerTransport transport, String channel, boolean secure, boolean encrypted) {
        // secure is set after delegating because the four-argument constructor has no parameter
        // for it. It is used by open on each accept.
        this(transport, null, channel, encrypted);
        this.secure = secure;
    }

    public WhisperLinkServerTransport(TServerTransport transport, ChannelConfig config, String channel, boolean encrypted) {
        super(transport);
        this.config = config;
        this.channel = channel;
        this.encrypted = encrypted;
    }

    @Override
    public TTransport acceptImpl() throws TTransportException {
        Log2.debug(TAG,"WL Transport AcceptImpl chan=" + channel);
        try {
            // Blocks in the underlying accept, then wraps the raw connection with this transport's
            // config, channel and encryption flag.
            WhisperLinkTransport c = new WhisperLinkTransport(serverTransport.accept(), config, channel,encrypted);
            try {
                c.open(secure);
            } catch (WPTException e){
                Log2.error(TAG, "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept" ,e);
                c.close();
                // Rethrown with the same error type so callers can still inspect it; the new
                // exception wraps the original as its cause.
                throw new WPTException(e.getType(), e);
            } catch (TTransportException e) {
                Log2.error(TAG, "Fail to open TWhisperLinkTransport during TWhisperLinkServerTransport accept" ,e);
                c.close();
                throw new TTransportException(e);
            }
            return c;
        } catch (WPTException e) {
            // Exceptions that are already typed pass through unchanged and skip the
            // server-transport close below.
            throw e;
        } catch (TTransportException e) {
            throw e;
        } catch (Exception e) {
            // Any other exception closes the whole server transport, ignoring errors from that
            // close, and is then rethrown wrapped in a TTransportException.
            Log2.debug(TAG,"Problem accepting connection", e);
            try {
                serverTransport.close();
            } catch (Exception ex2) {

            }
            throw new TTransportException(e);
        }
    }

    public String getChannel() {
        return channel;
    }
}
