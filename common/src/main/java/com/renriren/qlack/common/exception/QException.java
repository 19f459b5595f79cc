package com.renriren.qlack.common.exception;

/**
 * The unchecked base of the exceptions that Qlack throws.
 */
public class QException extends RuntimeException {

  public QException(String message_, Throwable cause_) {
    super(message_, cause_);
  }
}
