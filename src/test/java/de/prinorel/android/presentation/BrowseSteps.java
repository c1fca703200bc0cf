package de.prinorel.android.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.fakes.RoboMenuItem;

/** The taps and typing of the browsing tests: toolbar search, suggestion and list rows. */
public final class BrowseSteps {

    private BrowseSteps() {
    }

    /** Opens the toolbar search view and types the text; the throttled suggestion request is sent. */
    public static void type(Activity screen, String text) {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_search));
        ((EditText) screen.findViewById(R.id.searchEditText_input)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** Submits the typed query with the keyboard's search key. */
    public static void submit(Activity screen) {
        ((EditText) screen.findViewById(R.id.searchEditText_input)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    /** The texts of the rows a list shows, laid out on a phone-sized screen. */
    public static List<String> rows(RecyclerView list) {
        final List<String> rows = new ArrayList<>();
        for (View row : layout(list)) {
            rows.add(String.join(" | ", AppDriver.texts(row)));
        }
        return rows;
    }

    /** Taps the first row of the list that shows the text (or a text starting with it); false when none does. */
    public static boolean tap(RecyclerView list, String text) {
        for (View row : layout(list)) {
            if (AppDriver.texts(row).stream().anyMatch(t -> t.equals(text) || t.startsWith(text + " "))) {
                if (row.hasOnClickListeners()) {
                    return row.performClick();
                }
                // lists that find the row from the touch position; a pause first, so taps are not a double tap
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
                touch(list, row);
                return true;
            }
        }
        return false;
    }

    /**
     * Drops the bus subscriptions of earlier tests' screens, keeping the new application's own: the
     * app's bus is a process-wide singleton, and screens of earlier tests that were never destroyed
     * would still answer the next test's events. AppDriver.close() calls it.
     */
    public static void forgetEarlierScreens() {
        try {
            final Object bus = de.prinorel.android.transport.bus.MainBus.getInstance();
            final Object app = org.robolectric.RuntimeEnvironment.getApplication();
            final java.lang.reflect.Field handlers = com.squareup.otto.Bus.class.getDeclaredField("handlersByType");
            handlers.setAccessible(true);
            for (Object set : ((java.util.Map<?, ?>) handlers.get(bus)).values()) {
                ((java.util.Set<?>) set).removeIf(h -> target(h, "com.squareup.otto.EventHandler") != app);
            }
            final java.lang.reflect.Field producers = com.squareup.otto.Bus.class.getDeclaredField("producersByType");
            producers.setAccessible(true);
            ((java.util.Map<?, ?>) producers.get(bus)).values().removeIf(p -> target(p, "com.squareup.otto.EventProducer") != app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object target(Object handler, String type) {
        try {
            final java.lang.reflect.Field target = Class.forName(type).getDeclaredField("target");
            target.setAccessible(true);
            return target.get(handler);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view that shows the text, through its first clickable parent. */
    public static boolean tapText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view != null && view.performClick();
    }

    /** A finger's tap on the middle of the list's row, for lists that find the row from the touch position. */
    public static void touch(RecyclerView list, View row) {
        final float x = row.getLeft() + row.getWidth() / 2f;
        final float y = row.getTop() + row.getHeight() / 2f;
        final long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first visible text view below the view whose text is the given one, or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                final View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<View> layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        final List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
