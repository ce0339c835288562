/*
 * Unchecked exception handed to onFail when a navigation URL fails validation.
 */
package com.fentedor.maxim.router.exception;

public class RouterFormatErrorException extends RuntimeException {

  public RouterFormatErrorException(String detailMessage) {
    super(detailMessage);
  }
}
