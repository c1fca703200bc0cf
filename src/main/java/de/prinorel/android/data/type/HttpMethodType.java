package de.prinorel.android.data.type;

/**
 * @class HttpMethodType
 * <p>
 * Valid HTTP method types.
 */
public enum HttpMethodType {
  /**
   * Declaration order differs from codes; toString() gives e.g. "-1" here, "0" for GET.
   */
  DEPRECATED_GET_OR_POST(-1),
  HEAD(4),
  OPTIONS(5),
  TRACE(6),
  PATCH(7),
  GET(0),
  POST(1),
  PUT(2),
  DELETE(3);
  String method;

  /**
   * @param method The numeric code of the method.
   */
  private HttpMethodType(final int method) {
    this.method = String.valueOf(method);
  }

  @Override
  public String toString() {
    return method;
  }
}
