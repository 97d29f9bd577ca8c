package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) registrar callback service: the registrar tells
 * a listener of services added and removed and of searches done. The processor decodes these one
 * way calls.
 */
public class RegistrarService {

  public interface RegistrarCallback {
    void searchComplete(String explorerId) throws TException;

    void discoveryComplete(String explorerId) throws TException;

    void serviceAdded(Device device, Description description, String route) throws TException;

    void serviceRemoved(Device device, Description description, String route) throws TException;
  }

  public static class RegistrarProcessor<I extends RegistrarCallback> implements TProcessor {

    public final I iface;

    public RegistrarProcessor(I iface) {
      this.iface = iface;
    }

    @Override
    public boolean process(TProtocol in, TProtocol out) throws TException {
      TMessage msg = in.readMessageBegin();
      Device device = null;
      Description description = null;
      String text = null;
      in.readStructBegin();
      while (true) {
        TField field = in.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        if (field.type == TType.STRUCT && field.id == 1) {
          device = new Device();
          device.read(in);
        } else if (field.type == TType.STRUCT && field.id == 2) {
          description = new Description();
          description.read(in);
        } else if (field.type == TType.STRING) {
          text = in.readString();
        } else {
          TProtocolUtil.skip(in, field.type);
        }
        in.readFieldEnd();
      }
      in.readStructEnd();
      in.readMessageEnd();
      // Unknown method names are dropped silently here; a Thrift-generated processor replies with
      // a TApplicationException.
      if ("serviceAdded".equals(msg.name)) {
        iface.serviceAdded(device, description, text);
      } else if ("serviceRemoved".equals(msg.name)) {
        iface.serviceRemoved(device, description, text);
      } else if ("searchComplete".equals(msg.name)) {
        iface.searchComplete(text);
      } else if ("discoveryComplete".equals(msg.name)) {
        iface.discoveryComplete(text);
      }
      return true;
    }
  }
}
