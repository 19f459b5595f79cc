package com.renriren.qlack.common.exception;

/**
 * An exception that gets thrown to wrap an existing exception.
 *
 */
public class QExceptionWrapper extends QException {

  /**
   * Keeps the wrapped exception as the cause.
   */
  public QExceptionWrapper(String message_, Throwable cause_) {
    super(message_, cause_);
  }
}
