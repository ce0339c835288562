/*
 * Unchecked exception thrown by RouterManager.getInstance when init has not run.
 */
package com.fentedor.maxim.router.exception;

public class InitException extends RuntimeException {
  public InitException(String detailsMessage) {
    super(detailsMessage);
  }
}
