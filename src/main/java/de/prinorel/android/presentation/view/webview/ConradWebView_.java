/*
 * A subclass that the AndroidAnnotations view setup uses in place of ConradWebView. Each
 * constructor first runs the matching parent constructor, so init() and injection finish before
 * init_() runs. The static build methods create an instance and call onFinishInflate at once, for
 * views made in code rather than from layout XML. onFinishInflate notifies view-changed listeners
 * at most once before calling the parent.
 */
package de.prinorel.android.presentation.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressFBWarnings({"DLS_DEAD_LOCAL_STORE", "NP_NULL_PARAM_DEREF"})
public final class ConradWebView_ extends ConradWebView
    implements HasViews {

  // Guards against notifying twice when onFinishInflate is reached both from build and from the
  // framework.
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public ConradWebView_(Context context) {
    super(context);
    init_();
  }

  public ConradWebView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();

  }

  public ConradWebView_(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init_();

  }

  public ConradWebView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init_();

  }

  public static ConradWebView build(Context context) {
    ConradWebView_ instance = new ConradWebView_(context);
    instance.onFinishInflate();
    return instance;
  }

  public static ConradWebView build(Context context, AttributeSet attrs) {
    ConradWebView_ instance = new ConradWebView_(context, attrs);
    instance.onFinishInflate();
    return instance;
  }

  public static ConradWebView build(Context context, AttributeSet attrs, int defStyleAttr) {
    ConradWebView_ instance = new ConradWebView_(context, attrs, defStyleAttr);
    instance.onFinishInflate();
    return instance;
  }

  public static ConradWebView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    ConradWebView_ instance = new ConradWebView_(context, attrs, defStyleAttr, defStyleRes);
    instance.onFinishInflate();
    return instance;
  }

  @Override
  public void onFinishInflate() {
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void init_() {
    // Swaps in this view's notifier and restores the previous one straight away, so nothing is
    // registered in between.
    OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
  }

  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

}
