package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TProtocol;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) data transfer service: a requester receives the
 * chunks of a transfer session. The processor decodes receiveData calls (one way).
 */
public class DataService {

  public interface Iface {
    void receiveData(TransferSession session, long startByte, byte[] data) throws TException;
  }

  public static class ProcessorFactory<I extends Iface> implements TProcessor {

    public final I iface;

    public ProcessorFactory(I iface) {
      this.iface = iface;
    }

    @Override
    public boolean process(TProtocol in, TProtocol out) throws TException {
      // A generated thrift processor reads the method name and answers an unknown one with an
      // error; this stub ignores the name and decodes every message as receiveData, reading fields
      // without checking their types.
      in.readMessageBegin();
      TransferSession session = new TransferSession();
      long startByte = 0;
      byte[] data = null;
      in.readStructBegin();
      while (true) {
        org.apache.thrift.protocol.TField field = in.readFieldBegin();
        if (field.type == org.apache.thrift.protocol.TType.STOP) {
          break;
        }
        if (field.id == 1) {
          session.read(in);
        } else if (field.id == 2) {
          startByte = in.readI64();
        } else if (field.id == 3) {
          data = in.readBinary().array();
        } else {
          org.apache.thrift.protocol.TProtocolUtil.skip(in, field.type);
        }
        in.readFieldEnd();
      }
      in.readStructEnd();
      in.readMessageEnd();
      iface.receiveData(session, startByte, data);
      return true;
    }
  }
}
