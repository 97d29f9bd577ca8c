package unnamed;

import org.apache.thrift.TProcessor;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) base of a hosted service or callback: the
 * processor that serves it and the object that handles its calls.
 */
public abstract class AbstractDescribedItem {

  public abstract TProcessor createProcessor();

  public Object getHandler() {
    return this;
  }
}
