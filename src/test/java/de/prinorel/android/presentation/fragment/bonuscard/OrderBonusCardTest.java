/*
 * Orders a bonus card through a form the server builds. The test opens the order screen from the
 * bonus card dashboard and waits until the privacy field exists. It shows that an empty submit
 * posts nothing, then fills the fields and checks that the server kept exactly one order. Fields
 * are located by their form field name through field, which searches the view tree for
 * FieldViewMeta views; find then looks inside such a field for the editable widget of a given
 * type.
 */
package de.prinorel.android.presentation.fragment.bonuscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.fasterxml.jackson.databind.JsonNode;

import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.activity.BonusCardOrderActivity_;
import de.prinorel.android.presentation.view.form.FieldViewMeta;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bonus card tab orders a card through the server's form. */
@RunWith(RobolectricTestRunner.class)
public class OrderBonusCardTest {

    @Test
    public void orderFormRefusedWhenIncompleteThenPosted() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Bonus card")).select();
            AppDriver.idle(300);
            main.findViewById(R.id.fragment_bonus_card_dashboard_buttonOrderBonusCard).performClick();
            final Activity order = app.follow();
            assertTrue(order instanceof BonusCardOrderActivity_);
            final ViewGroup form = order.findViewById(R.id.fragment_bonus_card_order_form_container);
            // The fields are added after the screen opens, so the test waits for the privacy field
            // rather than just for the container.
            assertTrue("form", AppDriver.waitFor(() -> field(form, "privacy") != null));

            // An empty form is refused before anything is posted.
            order.findViewById(R.id.fragment_bonus_card_order_form_button).performClick();
            AppDriver.idle(500);
            // The shop's kept list of orders is still empty and the submit button is still shown,
            // so the screen stayed on the form.
            assertTrue(app.server.shop().kept("bonusCardOrders").isEmpty());
            assertTrue(order.findViewById(R.id.fragment_bonus_card_order_form_button).isShown());

            final Spinner salutation = (Spinner) find(field(form, "salutation"), Spinner.class);
            // Selects the option whose label contains the text; if several match, the last one
            // wins, and if none does, the default selection stays.
            for (int i = 0; i < salutation.getCount(); i++) {
                if (String.valueOf(salutation.getItemAtPosition(i)).contains("Frau")) {
                    salutation.setSelection(i);
                }
            }
            fill(form, "firstName", "Lena");
            fill(form, "lastName", "Berger");
            fill(form, "address1", "Ringstraße 5");
            fill(form, "zip", "10115");
            fill(form, "city", "Berlin");
            fill(form, "email", "lena.berger@example.com");
            ((CompoundButton) find(field(form, "privacy"), CompoundButton.class)).setChecked(true);
            order.findViewById(R.id.fragment_bonus_card_order_form_button).performClick();

            assertTrue("success page", AppDriver.waitFor(() -> AppDriver.texts(order.getWindow().getDecorView())
                    .contains("Your bonus card will be sent to you shortly.")));
            final List<?> orders = app.server.shop().kept("bonusCardOrders");
            assertEquals(1, orders.size());
            // Each kept order is a JSON tree with the posted fields under an order object.
            assertEquals("Berger", ((JsonNode) orders.get(0)).get("order").get("lastName").asText());
        }
    }

    private static void fill(ViewGroup form, String name, String text) {
        ((EditText) find(field(form, name), EditText.class)).setText(text);
    }

    /** The form view of the field with the given name. */
    private static View field(View view, String name) {
        // Depth first: a view matches when it is a FieldViewMeta whose form field has this name,
        // and the first match in child order is returned; null means no such field.
        if (view instanceof FieldViewMeta && name.equals(((FieldViewMeta<?>) view).getFormField().getName())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = field(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        // The view itself is returned when it already has the type, so a field view that is itself
        // an EditText is used directly; otherwise its children are searched depth first.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
