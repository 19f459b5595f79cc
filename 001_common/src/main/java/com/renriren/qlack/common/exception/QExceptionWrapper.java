package com.renriren.qlack.common.exception;

/**
 * An exception that gets thrown to wrap an existing exception.
 *
 */
public class QExceptionWrapper extends QException {

  /**
   * Only a message is accepted; this constructor attaches no cause.
   */
  public QExceptionWrapper(String message_) {
    super(message_);
  }
}
