package de.prinorel.android.presentation.fragment.bonuscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.R;
import de.prinorel.android.presentation.fragment.main.BonusCardMainFragment;
import de.prinorel.android.transport.bus.MainBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The card number checks, the lookup error and the flavour branch the bonus card tab rests on. */
@RunWith(RobolectricTestRunner.class)
public class BonusCardRulesTest {

    @Test
    public void cardNumberChecksAndUnknownCard() {
        try (AppDriver app = AppDriver.start()) {
            final Activity main = app.launch();
            final TabLayout tabs = main.findViewById(R.id.activity_main_tabLayout);
            tabs.getTabAt(AppDriver.tabTitles(main).indexOf("Bonus card")).select();
            AppDriver.idle(300);

            // Ten characters that are not all ASCII are refused without a request.
            BonusCardTest.type(main, "927600000é");
            assertEquals("This card number is not valid.", BonusCardTest.dialogMessage());

            // Eight digits get two leading zeros; the server does not know that card, so the tab stays on the dashboard.
            BonusCardTest.type(main, "92760001");
            assertTrue("lookup answered", AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertEquals("The bonus card 0092760001 could not be found.", BonusCardTest.dialogMessage());
            assertNotNull(main.findViewById(R.id.fragment_bonus_card_dashboard_editTextBonusCardNumber));

            // A scanned number longer than the limit loses one leading zero.
            assertEquals("9276000003", BonusCardMainFragment.checkBonusCardNumber("09276000003"));
            assertEquals("9276000003", BonusCardMainFragment.checkBonusCardNumber("9276000003"));

            // The germany build shows a customer card: the bonus values of the austria build stay hidden.
            BonusCardTest.type(main, "9276000003");
            assertTrue(AppDriver.waitFor(() -> main.findViewById(R.id.fragment_bonus_card_detail_textViewCardNumber) != null));
            assertEquals(View.GONE, main.findViewById(R.id.fragment_bonus_card_detail_textViewBonusValue).getVisibility());

            // The austria build's service reads the bonus card with its values from the server.
            final BonusCardServiceEvent[] answer = new BonusCardServiceEvent[1];
            final Object listener = new Object() {
                @Subscribe
                public void on(BonusCardServiceEvent event) {
                    answer[0] = event;
                }
            };
            MainBus.getInstance().register(listener);
            ConradApplication.getApplication().getComponent().getBonusCardService().requestBonusCard("2900000000017");
            assertTrue(AppDriver.waitFor(() -> answer[0] != null));
            MainBus.getInstance().unregister(listener);
            assertEquals("2900000000017", answer[0].bonusCard.getBarcode());
            assertEquals(12.5, answer[0].bonusCard.getBonusValue(), 0.001);
            assertEquals(250.0, answer[0].bonusCard.getPurchaseValue(), 0.001);
        }
    }
}
