package com.amazon.whisperplay.service.install;

import org.apache.thrift.TException;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) remote-install failure.
 */
public class InstallException extends TException {

  public InstallException(String message) {
    super(message);
  }
}
