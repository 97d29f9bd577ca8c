package unnamed;

import java.io.IOException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) data transfer sink.
 */
public interface OutputSink {

  void write(byte[] data) throws IOException;

  void close() throws IOException;
}
