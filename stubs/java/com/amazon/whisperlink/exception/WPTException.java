package com.amazon.whisperlink.exception;

import org.apache.thrift.transport.TTransportException;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) transport failure, with the platform's own
 * error types (e.g. 1006, 1003).
 */
public class WPTException extends TTransportException {

  public WPTException(int type, String message) {
    super(type, message);
  }

  public WPTException(int type, Throwable cause) {
    super(type, cause);
  }
}
