/*
 * Runtime exception describing an HTTP response held in a MultiTypeHolder of kind 0, whose target
 * must be an OkHttp Response.
 */
package app.adapters;

import java.util.Objects;

/**
 * Исключение, сообщение которого содержит код и текст HTTP-ответа.
 */
public final class HttpException extends RuntimeException {
  public HttpException(MultiTypeHolder response) {
    super(messageOf(response));
    int code = response.getStatusCode();
    String message = ((okhttp3.Response) response.target).message();
  }

  /**
   * Runs before the superclass constructor, so a null response fails here with the message
   * "response == null". Code 404 with reason "Not Found" gives "HTTP 404 Not Found".
   */
  private static String messageOf(MultiTypeHolder response) {
    Objects.requireNonNull(response, "response == null");
    return "HTTP " + response.getStatusCode() + " " + ((okhttp3.Response) response.target).message();
  }

}
