/*
 * Generic envelope around a response: data holds the payload of type T, next to the status code, a
 * success flag, analytics entries and untyped notifications.
 */
package de.prinorel.android.data.dto;

import de.prinorel.android.data.dto.analytics.Analytics;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@SuppressFBWarnings(
    value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD"},
    justification = "ModelMapper is used to read the values and Jackson to write")
public class RestApiResponse<T> {

  public List<Analytics> analytics;

  public T data;

  public List<Object> notifications;

  public int statusCode;

  public boolean success;
}
