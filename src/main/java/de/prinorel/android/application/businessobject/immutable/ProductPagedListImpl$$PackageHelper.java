/*
 * Provides a static getter and a static setter for each of the seven protected fields of
 * ProductPagedListImpl, so holders of an instance can read or replace the page counters and lists
 * without methods on that class. The setters store values without checks or copies.
 */
package de.prinorel.android.application.businessobject.immutable;

import java.util.List;

public class ProductPagedListImpl$$PackageHelper {

public static int accessProductPagedListImpl$FG$currentPage(ProductPagedListImpl o) {
    return o.currentPage;
  }

/**
 * Returns the field itself, which may be null, unlike getItems, which substitutes an empty list.
 */
public static List accessProductPagedListImpl$FG$items(ProductPagedListImpl o) {
    return o.items;
  }

public static int accessProductPagedListImpl$FG$pageCount(ProductPagedListImpl o) {
    return o.pageCount;
  }

public static int accessProductPagedListImpl$FG$resultsPerPage(ProductPagedListImpl o) {
    return o.resultsPerPage;
  }

public static List accessProductPagedListImpl$FG$itemsNew(ProductPagedListImpl o) {
    return o.itemsNew;
  }

public static List accessProductPagedListImpl$FG$filterGroups(ProductPagedListImpl o) {
    return o.filterGroups;
  }

public static int accessProductPagedListImpl$FG$resultCount(ProductPagedListImpl o) {
    return o.resultCount;
  }

/**
 * Any int is stored as given. Nothing ties currentPage to pageCount or keeps it non-negative.
 */
public static void accessProductPagedListImpl$FS$currentPage(ProductPagedListImpl o, int value) {
    o.currentPage = value;
  }

/**
 * Stores the given reference, so later changes to that list show through the view getItems
 * returns.
 */
public static void accessProductPagedListImpl$FS$items(ProductPagedListImpl o, List value) {
    o.items = value;
  }

public static void accessProductPagedListImpl$FS$pageCount(ProductPagedListImpl o, int value) {
    o.pageCount = value;
  }

public static void accessProductPagedListImpl$FS$resultsPerPage(ProductPagedListImpl o, int value) {
    o.resultsPerPage = value;
  }

public static void accessProductPagedListImpl$FS$itemsNew(ProductPagedListImpl o, List value) {
    o.itemsNew = value;
  }

/**
 * The stored reference is what getFilterGroups returns directly, with no wrapping.
 */
public static void accessProductPagedListImpl$FS$filterGroups(ProductPagedListImpl o, List value) {
    o.filterGroups = value;
  }

public static void accessProductPagedListImpl$FS$resultCount(ProductPagedListImpl o, int value) {
    o.resultCount = value;
  }
}
