/*
 * Checks that a QExceptionWrapper built from a message and a cause is caught as a QException, and
 * that the same message text and the very same cause object come back.
 */
package com.renriren.qlack.common.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class QExceptionWrapperTest {

  @Test
  void wrapsTheCause() {
    IllegalStateException cause = new IllegalStateException("disk full");

    QException thrown = assertThrows(QException.class, () -> {
      throw new QExceptionWrapper("could not save", cause);
    });

    assertEquals("could not save", thrown.getMessage());
    assertSame(cause, thrown.getCause());
  }
}
