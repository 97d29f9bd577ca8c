package com.amazon.whisperlink.transport;

/**
 * Stand-in for the WhisperLink (Amazon Fling SDK) encryption failure.
 */
public class EncryptionException extends Exception {

  public EncryptionException(String message) {
    super(message);
  }

  public EncryptionException(Throwable cause) {
    super(cause);
  }
}
