package de.prinorel.android.application.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.type.SectionType;
import de.prinorel.android.application.event.ConfigurationServiceEvent;
import de.prinorel.android.presentation.AppDriver;
import de.prinorel.android.presentation.ConradApplication;
import de.prinorel.android.presentation.di.PresentationComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's configuration request, joined as the app's Dagger graph joins it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationRequestTest {

    private ConfigurationServiceEvent received;

    @Subscribe
    public void onConfiguration(ConfigurationServiceEvent event) {
        received = event;
    }

    @Test
    public void requestConfigurationDeliversTheServersConfiguration() {
        try (AppDriver app = AppDriver.start()) {
            final PresentationComponent component = ConradApplication.getApplication().getComponent();
            component.getBus().register(this);
            try {
                component.getConfigurationService().requestConfiguration();
                assertTrue(AppDriver.waitFor(() -> received != null));
            } finally {
                component.getBus().unregister(this);
            }
            assertNull(received.trace.getError());
            assertNotNull(received.configuration);
            assertEquals(SectionType.START, received.configuration.getSections().get(0));
            assertTrue(received.configuration.getSections().contains(SectionType.STORES));
            assertEquals("search/1", received.configuration.getSearchConfig().getServer());
        }
    }
}
