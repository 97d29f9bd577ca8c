package com.amazon.whisperplay;

/**
 * Stand-in for the WhisperPlay (Amazon Fling SDK) error thrown while the platform is not ready.
 */
public class WPNotReadyException extends Exception {

  public WPNotReadyException(String message) {
    super(message);
  }
}
