/*
 * Binds a price facet to a filter row with a two-pin range slider and two editable price fields,
 * and keeps the facet's selected bounds, the pins and the field texts in step. bind() sets the
 * slider's tick range from the facet's range bounds, orders and formats the selected bounds into
 * the fields, places the pins, then installs the touch, text, key and focus listeners; an
 * exception anywhere in that sequence switches the row to a disabled layout instead. Dragging a
 * pin updates the matching field and the facet as it moves, and lifting the finger posts a
 * FilterChangedEvent on the shared bus after a short delay. Pressing Done or Enter in the max
 * field commits both typed values through the same event. Focus changes in either field are
 * reported to the adapter's price-edit listener.
 */
package de.prinorel.android.presentation.adapter.filter.viewholder;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Bus;

import de.prinorel.android.application.event.FilterChangedEvent;
import de.prinorel.android.data.dto.search2.facets.BaseFacet;
import de.prinorel.android.data.dto.search2.facets.PriceFacet;
import de.prinorel.android.data.utils.MathUtils;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.adapter.filter.FilterAdapter;
import de.prinorel.android.presentation.view.slider.RangeBar;
import de.prinorel.android.transport.bus.MainBus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Locale;

@SuppressFBWarnings(value = {"BX_UNBOXED_AND_COERCED_FOR_TERNARY_OPERATOR", "REC_CATCH_EXCEPTION"}, justification = "use ternary operator")
public class PriceViewHolder extends AbstractViewHolder implements EditTextSensitive.ImeListener {

    // Delay in ms before the post-release task reads the pin values and posts the filter event;
    // the task is posted, so it runs after the RangeBar has handled the same UP or CANCEL event.
    private static final int DELAY_CLICK_PROBLEM = 30;
    // Multiplies the measured average character width when a tap's x position is stepped into a
    // cursor index, so each step is 20% wider than one average character.
    private static final float SHIFT_CONVERT_MOTION_EVENT_PROBLEM = 1.2f;
    // Delay in ms used both for clearing focus after the IME back key and for reporting focus
    // changes to the price-edit listener.
    private static final int DELAY_EDIT_TEXT_EVENT = 100;

    private static final String TAG = "Slider";
    // Two decimal places; it is always used with Locale.GERMAN, so the separator is a comma and
    // 12.5 is shown as "12,50".
    private static final String DECIMAL_FORMAT = "%.2f";
    // Shared event bus; it receives a FilterChangedEvent after each slider release and after each
    // manual Done or Enter commit.
    private final Bus mBus = MainBus.getInstance();

    private final RangeBar mRangeBar;
    private final EditTextSensitive mMinRange;
    private final EditTextSensitive mMaxRange;
    private final FilterAdapter.OnPriceEditListener mPriceEditListener;
    // Watchers added by the latest bind, kept so the next bind can remove them before adding new
    // ones.
    private TextWatcherDecimalReplacer mMinTextWatcher;
    private TextWatcherDecimalReplacer mMaxTextWatcher;

    // Looks up the slider and both price fields in the row layout and registers this holder for
    // IME-back callbacks from both fields; the listener may be null, which only disables focus
    // reporting.
    public PriceViewHolder(View itemView, FilterAdapter.OnPriceEditListener priceEditListener) {
        super(itemView);
        mRangeBar = (RangeBar) itemView.findViewById(R.id.filter_adapter_price_range_bar);
        mMinRange = (EditTextSensitive) itemView.findViewById(R.id.filter_adapter_price_min);
        mMaxRange = (EditTextSensitive) itemView.findViewById(R.id.filter_adapter_price_max);
        mMinRange.setImeBackListener(this);
        mMaxRange.setImeBackListener(this);
        mPriceEditListener = priceEditListener;
    }

    @Override
    public void onImeBack(final EditTextSensitive view, String text) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.clearFocus();
            }
        }, DELAY_EDIT_TEXT_EVENT);
    }

    // Divides by densityDpi / 160, the dp scale factor; at 480 dpi, 90 px becomes 90 / 3 = 30 dp.
    private static float convertPixelsToDp(float px) {
        Resources resources = ConradApplication.getAppContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    // Rebinds the whole row for the given model; the listeners are replaced on each call, so they
    // always act on the facet bound most recently to this recycled holder.
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(Object model) {
        // Models other than PriceFacet are ignored, and the views keep whatever they showed
        // before.
        if (model instanceof PriceFacet) {
            final PriceFacet item = (PriceFacet) model;

            // Any exception in this block, for example unboxing a null selected bound in the
            // comparison below, falls through to the disabled layout.
            try {
                mMinRange.setEnabled(true);
                mMaxRange.setEnabled(true);
                mRangeBar.setEnabled(true);
                // A null range bound falls back to 0 for the end and 1 for the start.
                mRangeBar.setTickEnd(item.getRangeMax() != null ? item.getRangeMax().doubleValue() : 0);
                mRangeBar.setTickStart(item.getRangeMin() != null ? item.getRangeMin().doubleValue() : 1);
                // Swaps reversed selected bounds in the facet itself, so a selection of 50..10
                // becomes 10..50 before the fields are filled.
                if (item.getSelectedMin() > item.getSelectedMax()) {
                    double min = item.getSelectedMax();
                    item.setSelectedMax(item.getSelectedMin());
                    item.setSelectedMin(min);
                }
                /*
                 * Convert double price to integer
                 */
                if (item.getSelectedMin() % 1 == 0) {
                    // Whole values are shown without decimals, so 20.0 appears as "20" and that
                    // string is also stored as the facet's selected-min string; a fractional value
                    // such as 19.9 appears as "19,90" and the facet string is left unchanged.
                    mMinRange.setText(String.valueOf(item.getSelectedMin().intValue()));
                    item.setSelectedMinString((String.valueOf(item.getSelectedMin().intValue())));
                } else {
                    mMinRange.setText(String.format(Locale.GERMAN, DECIMAL_FORMAT, item.getSelectedMin()));
                }
                if (item.getSelectedMax() % 1 == 0) {
                    // Same rule for the max value: 300.0 is shown and stored as "300", and 299.5
                    // is shown as "299,50".
                    mMaxRange.setText(String.valueOf(item.getSelectedMax().intValue()));
                    item.setSelectedMaxString((String.valueOf(item.getSelectedMax().intValue())));
                } else {
                    mMaxRange.setText(String.format(Locale.GERMAN, DECIMAL_FORMAT, item.getSelectedMax()));
                }
                /*
                 * Initialize range bar position on selected values
                 */
                mRangeBar.setRangePinsByValue(
                        item.getSelectedMin() != null ? item.getSelectedMin().doubleValue() : 0,
                        item.getSelectedMax() != null ? item.getSelectedMax().doubleValue() : 1);
                mRangeBar.setTemporaryPins(false);
                /*
                 * Set up manual input of the min and max price fields
                 */
                setMinRangeManualInput();
                // Only the max field receives the facet, because its Done and Enter handlers are
                // the only place where typed values are committed.
                setMaxRangeManualInput(item);
                setMinMaxRangeFocusListener();
                /*
                 * Set a listener for price slider bar
                 */
                setRangeBar(item);

            } catch (Exception expectedException) {
                // Shows the selected max in both fields, disables all three views and logs; it
                // runs for any exception from the block above, whatever its cause.
                setDisabledRangeWithDefaultValue(item);
                Log.e(TAG, "Wrong slider object on server side");
            }
        }
    }

    // Installs a change listener that mirrors pin moves into the fields and the facet while the
    // user drags, and a touch listener that, once the gesture ends, writes the final pin values
    // into the facet and posts FilterChangedEvent.
    private void setRangeBar(final PriceFacet item) {
        mRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {

            @Override
            public void onRangeChange(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                // ignored
            }

            @Override
            public void onRangeChangeRight(RangeBar rangeBar, int rightPinIndex, String rightPinValue) {
                // The right pin value is rounded up to a whole number, so "149.2" becomes 150;
                // above the range max, the facet max is reset to the range max and its string is
                // shown instead.
                Integer maxPrice = (int) Math.ceil(Double.valueOf(rightPinValue));
                if (maxPrice > item.getRangeMax()) {
                    item.setSelectedMax(item.getRangeMax());
                    mMaxRange.setText(item.getRangeMaxString());
                } else {
                    item.setSelectedMaxString(String.valueOf(maxPrice));
                    mMaxRange.setText(String.valueOf(maxPrice));
                }
                // Marks the facet dirty and selected; no bus event is posted here, that happens
                // only when the touch ends.
                item.status = BaseFacet.Status.dirty;
                item.isSelected = true;
            }

            @Override
            public void onRangeChangeLeft(RangeBar rangeBar, int leftPinIndex, String leftPinValue) {
                // Also rounded up, but the floor test uses the raw value: 0.4 resets to the range
                // min, while 1.3 is shown as 2.
                Integer minPrice = (int) Math.ceil(Double.valueOf(leftPinValue));
                if (Double.valueOf(leftPinValue) < 1) {
                    item.setSelectedMin(item.getRangeMin());
                    mMinRange.setText(item.getRangeMinString());
                } else {
                    item.setSelectedMinString(String.valueOf(minPrice));
                    mMinRange.setText(String.valueOf(minPrice));
                }
                item.status = BaseFacet.Status.dirty;
                item.isSelected = true;
            }
        });

        // Returning false lets the RangeBar still process the touch itself. On release or cancel,
        // a task is posted with a delay on the view, so it runs on the UI thread.
        mRangeBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    // Move events need no action here; the slider itself tracks the drag through
                    // the change listener.
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Reports the finished gesture as a click to any click listener and to
                        // accessibility services.
                        view.performClick();
                        Runnable timerTask = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Only a pin that sits away from its range bound overwrites
                                    // the facet's string; a pin left exactly on the range min or
                                    // max keeps the facet's current value.
                                    if (!(Double.valueOf(mRangeBar.getLeftPinValue())).equals(item.getRangeMin())) {
                                        Integer minPrice = (int) Math.ceil(Double.valueOf(mRangeBar.getLeftPinValue()));
                                        item.setSelectedMinString(String.valueOf(minPrice));
                                        item.status = BaseFacet.Status.dirty;
                                        item.isSelected = true;
                                    }
                                    if (!(Double.valueOf(mRangeBar.getRightPinValue())).equals(item.getRangeMax())) {
                                        Integer maxPrice = (int) Math.ceil(Double.valueOf(mRangeBar.getRightPinValue()));
                                        item.setSelectedMaxString(String.valueOf(maxPrice));
                                        item.status = BaseFacet.Status.dirty;
                                        item.isSelected = true;
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Can't convert range to price");
                                }
                                // Posted after every release or cancel, even when neither pin has
                                // moved.
                                mBus.post(new FilterChangedEvent());
                            }
                        };
                        view.postDelayed(timerTask, DELAY_CLICK_PROBLEM);
                        break;
                }
                return false;
            }
        });
    }

    // The first touch focuses the min field and puts the cursor at the end; later touches estimate
    // the character under the finger from the average glyph width. Returning true consumes the
    // event, so the EditText's own touch handling for cursor and selection does not run.
    private void setMinRangeManualInput() {
        mMinRange.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Click and focus flags are set again on every touch, before the focus test.
                v.setClickable(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                if (!v.hasFocus()) {
                    v.requestFocus();
                    ((EditText) v).setSelection(((EditText) v).getText().length());
                } else {
                    Rect bounds = new Rect();
                    Paint textPaint = ((EditText) v).getPaint();
                    textPaint.getTextBounds(((EditText) v).getText().toString(), 0, ((EditText) v).getText().toString().length(), bounds);
                    // Average character width in dp, the measured text width divided by the
                    // character count; "120" measuring 60 dp gives 20 dp per character.
                    float fontSize = convertPixelsToDp((float) bounds.width()) / ((EditText) v).getText().toString().length();
                    float test = 0;
                    float selectElement = convertPixelsToDp(event.getX());
                    try {
                        // The cursor is moved only when the touch x is greater than the view's
                        // left position; otherwise it stays where it is.
                        if (event.getX() > v.getLeft()) {
                            // Subtracts 1.2 times the character width from the touch x in dp until
                            // the result is zero or below, and test ends one below the number of
                            // steps. With x = 50 dp and 20 dp characters the step is 24: 50, 26,
                            // 2, -22, so test is 2.
                            for (int i = 0; selectElement > 0; test = i++) {
                                selectElement -= fontSize * SHIFT_CONVERT_MOTION_EVENT_PROBLEM; // 1.2f is shift coefficient for not linear motion selection (converse)
                            }
                            ((EditText) v).setSelection((int) test); // selection cursor on appropriate element of minRange value
                        }
                    } catch (Exception e) {
                        // When the computed index is beyond the text length, setSelection throws,
                        // and the cursor is placed at the end instead.
                        Log.e(TAG, "Wrong motion event coordinate");
                        ((EditText) v).setSelection(((EditText) v).getText().length());
                    }
                }
                return true;
            }
        });
        // addTextChangedListener adds a watcher rather than replacing one, so the watcher from an
        // earlier bind is removed first.
        TextWatcherDecimalReplacer textWatcherDecimalReplacer = new TextWatcherDecimalReplacer(mMinRange);
        mMinRange.removeTextChangedListener(mMinTextWatcher);
        mMinTextWatcher = textWatcherDecimalReplacer;
        mMinRange.addTextChangedListener(textWatcherDecimalReplacer);
    }

    // Touch handling matches the min field with the x test reversed; it also adds Done and Enter
    // handlers that commit both fields through sendManualInputEvent for the facet bound at this
    // bind.
    private void setMaxRangeManualInput(final PriceFacet item) {
        mMaxRange.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setClickable(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                if (!v.hasFocus()) {
                    v.requestFocus();
                    ((EditText) v).setSelection(((EditText) v).getText().length());
                } else {
                    Rect bounds = new Rect();
                    Paint textPaint = ((EditText) v).getPaint();
                    textPaint.getTextBounds(((EditText) v).getText().toString(), 0, ((EditText) v).getText().toString().length(), bounds);
                    float fontSize = convertPixelsToDp((float) bounds.width()) / ((EditText) v).getText().toString().length();
                    float test = 0;
                    float selectElement = convertPixelsToDp(event.getX());
                    try {
                        // The step loop runs only when the touch x is less than the view's left
                        // position; any other touch leaves the cursor unchanged.
                        if (event.getX() < v.getLeft()) {
                            for (int i = 0; selectElement > 0; test = i++) {
                                selectElement -= fontSize * SHIFT_CONVERT_MOTION_EVENT_PROBLEM;  // 1.2f is shift coefficient for not linear motion selection (converse)
                            }
                            ((EditText) v).setSelection((int) test); // selection cursor on appropriate element of maxRange value
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Wrong motion event coordinate");
                        ((EditText) v).setSelection(((EditText) v).getText().length());
                    }
                }
                return true;
            }
        });

        mMaxRange.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_DONE commits; any other action returns false so the default
                // editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendManualInputEvent(item);
                    handled = true;
                }
                return handled;
            }
        });

        // Same watcher replacement as for the min field, so repeated binds never stack watchers on
        // the max field.
        TextWatcherDecimalReplacer textWatcherDecimalReplacer = new TextWatcherDecimalReplacer(mMaxRange);
        mMaxRange.removeTextChangedListener(mMaxTextWatcher);
        mMaxTextWatcher = textWatcherDecimalReplacer;
        mMaxRange.addTextChangedListener(textWatcherDecimalReplacer);

        mMaxRange.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Enter commits on key down only; the matching key-up event returns false.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    sendManualInputEvent(item);
                    handled = true;
                }
                return handled;
            }
        });
    }

    // One listener is shared by both fields. On each focus change it moves that field's cursor to
    // the end and, after DELAY_EDIT_TEXT_EVENT ms, tells the price-edit listener whether either
    // field holds focus.
    private void setMinMaxRangeFocusListener() {

        View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((EditText) v).setSelection(((EditText) v).getText().length());
                // Computed when the change happens and captured for the delayed task, so the task
                // reports that moment's state, not the state when it runs.
                boolean anyHasFocus = mMinRange.hasFocus() || mMaxRange.hasFocus();
                if (mPriceEditListener != null) {
                    final boolean someoneHasFocus = anyHasFocus;
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPriceEditListener.onPriceEditEvent(someoneHasFocus);
                        }
                    }, DELAY_EDIT_TEXT_EVENT);
                }
            }
        };

        mMinRange.setOnFocusChangeListener(focusChangeListener);
        mMaxRange.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * Set up disable range bar with default value
     */
    @SuppressLint("SetTextI18n")
    private void setDisabledRangeWithDefaultValue(final PriceFacet item) {
        mRangeBar.setTemporaryPins(false);
        mRangeBar.setEnabled(false);
        // The disabled slider spans 0 to the selected max, or 1 when that is null, and its pins
        // are set across the whole span; transparent ticks hide the tick marks.
        mRangeBar.setTickEnd(item.getSelectedMax() != null ? item.getSelectedMax().doubleValue() : 1);
        mRangeBar.setTickStart(0);
        mRangeBar.setTickColor(ContextCompat.getColor(ConradApplication.getAppContext(), android.R.color.transparent));
        mMinRange.setText(item.getSelectedMaxString());
        mMinRange.setEnabled(false);
        mMaxRange.setText(item.getSelectedMaxString());
        mMaxRange.setEnabled(false);
        mRangeBar.setRangePinsByValue(0, item.getSelectedMax() != null ? item.getSelectedMax().doubleValue() : 1);
    }

    @Override
    public void setSelect(boolean select) {
        // ignored
    }

    @Override
    public void setIconSpinner(boolean expand, boolean hasSelectedFilter) {
        // ignored
    }

    // Commits the typed values. Field texts are swapped if min is above max, each value is clamped
    // to the facet's range, the facet is marked dirty and selected, the pins are moved and the
    // event is posted. With a range of 10..500 and fields "600" and "5", the texts swap to "5" and
    // "600", the selected min becomes 10 and the selected max becomes 500.
    private void sendManualInputEvent(PriceFacet item) {
        if (MathUtils.stringToDecimalEurope(mMinRange.getText().toString()) > MathUtils.stringToDecimalEurope(mMaxRange.getText().toString())) {
            String minValue = mMinRange.getText().toString();
            mMinRange.setText(mMaxRange.getText().toString());
            mMaxRange.setText(minValue);
        }
        // In-range values are stored as the field's text; out-of-range values are stored as the
        // numeric range bound.
        if (MathUtils.stringToDecimalEurope(mMinRange.getText().toString()) >= item.getRangeMin()) {
            if (MathUtils.stringToDecimalEurope(mMinRange.getText().toString()) <= item.getRangeMax()) {
                item.setSelectedMinString(mMinRange.getText().toString());
            } else {
                item.setSelectedMin(item.getRangeMax());
            }
        } else {
            item.setSelectedMin(item.getRangeMin());
        }
        item.status = BaseFacet.Status.dirty;
        item.isSelected = true;

        if (MathUtils.stringToDecimalEurope(mMaxRange.getText().toString()) >= item.getRangeMin()) {
            if (MathUtils.stringToDecimalEurope(mMaxRange.getText().toString()) <= item.getRangeMax()) {
                item.setSelectedMaxString(mMaxRange.getText().toString());
            } else {
                item.setSelectedMax(item.getRangeMax());
            }
        } else {
            item.setSelectedMax(item.getRangeMin());
        }
        item.status = BaseFacet.Status.dirty;
        item.isSelected = true;
        // Detaches the change listener before moving the pins, so that if the move notifies the
        // listener, the fields and the facet are not rewritten; the listener stays detached until
        // the next bind installs it again.
        mRangeBar.setOnRangeBarChangeListener(null);
        mRangeBar.setRangePinsByValue(
                item.getSelectedMin() != null ? item.getSelectedMin().doubleValue() : 0,
                item.getSelectedMax() != null ? item.getSelectedMax().doubleValue() : 1);
        // Posted for every commit, even when the values are unchanged.
        mBus.post(new FilterChangedEvent());
    }
}
