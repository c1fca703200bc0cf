/*
 * Holds an order header made of an id, a status, prices and an order date kept as a string of
 * epoch milliseconds, and exposes it through OrderHead with null-tolerant getters. The fields are
 * filled from outside, for example by OrderHeadImpl$$Parcelable in this package. Both date getters
 * parse orderDate the same way and differ only in output pattern.
 */
package de.prinorel.android.application.businessobject.immutable.account;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.interfaces.Price;
import de.prinorel.android.application.businessobject.interfaces.account.OrderHead;
import de.prinorel.android.application.businessobject.interfaces.account.OrderStatus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressFBWarnings(
    value = {"UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD", "DM_BOXED_PRIMITIVE_FOR_PARSING"})
public class OrderHeadImpl implements OrderHead {

  protected String orderId;
  protected OrderStatusImpl orderStatus;
  protected List<PriceImpl> prices;
  protected String orderDate;

  @Override
  public @Nullable String getOrderId() {
    // Null and empty ids both come back as the empty string.
    return TextUtils.isEmpty(orderId) ? "" : orderId;
  }

  @Override
  public @Nullable OrderStatus getOrderStatus() {
    return orderStatus;
  }

  @Override
  public @Nullable String getOrderDate() {
    return orderDate;
  }

  @Override
  public @NonNull String getFullDate() {
    // Parses orderDate with Long.valueOf as milliseconds since the epoch and formats it with
    // German month names. For example, "0" gives "01. Januar 1970" when the default time zone is
    // UTC. A null or non-numeric date throws, is logged, and yields the empty string.
    String parsedDate = "";
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd. MMMM yyyy", Locale.GERMANY);
      Date date = new Date(Long.valueOf(getOrderDate()));
      parsedDate = sdf.format(date);
    } catch (Exception exception) {
      Log.e("OrdersList", "Wrong parse date");
    }
    return parsedDate;
  }

  @Override
  public @NonNull String getFullDateNederlands() {
    // Uses the same parsing as getFullDate with a numeric pattern, so "0" at UTC gives
    // "01.01.1970", and failures again return "".
    String parsedDate = "";
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
      Date date = new Date(Long.valueOf(getOrderDate()));
      parsedDate = sdf.format(date);
    } catch (Exception exception) {
      Log.e("OrdersList", "Wrong parse date");
    }
    return parsedDate;
  }

  @Override
  public @Nonnull List<? extends Price> getPrices() {
    // Callers get a read-only view, or an empty list instead of null.
    return prices == null ? Collections.emptyList() : Collections.unmodifiableList(prices);
  }
}
