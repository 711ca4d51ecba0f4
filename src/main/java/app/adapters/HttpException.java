package app.adapters;

import java.util.Objects;

/**
 * Исключение, сообщение которого содержит код и текст HTTP-ответа.
 */
public final class HttpException extends RuntimeException {
  public HttpException(MultiTypeHolder response) {
    super(messageOf(response));
    int code = response.getStatusCode();
    String message = ((ef.i0_2) response.target).c;
  }

  /**
   * Builds "HTTP <code> <text>" from the response. A null response fails here with "response ==
   * null", before the constructor body reads any field.
   */
  private static String messageOf(MultiTypeHolder response) {
    Objects.requireNonNull(response, "response == null");
    return "HTTP " + response.getStatusCode() + " " + ((ef.i0_2) response.target).c;
  }

}
