/*
 * Runs ModelMapper once over empty DTOs on a background thread, so that the type maps for five
 * DTO-to-business-object pairs already exist when real responses are mapped. The duration is
 * recorded with TimingLogger. warmupEngine returns as soon as the thread starts.
 */
package de.prinorel.android.application.service.implementation;

import android.util.TimingLogger;

import de.prinorel.android.application.businessobject.immutable.PriceImpl;
import de.prinorel.android.application.businessobject.immutable.content.CheckoutDetailsItemImpl;
import de.prinorel.android.application.businessobject.immutable.customer.BankAccountImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddresseeImpl;
import de.prinorel.android.application.businessobject.immutable.order.CheckoutDetailsTypeImpl;
import de.prinorel.android.application.service.interfaces.WarmupService;
import de.prinorel.android.data.dto.Price;
import de.prinorel.android.data.dto.content.CheckoutDetailsComponent;
import de.prinorel.android.data.dto.customer.BankAccount;
import de.prinorel.android.data.dto.order.Addressee;
import de.prinorel.android.data.dto.order.CheckoutDetailsType;

import javax.inject.Inject;

import org.modelmapper.ModelMapper;

public class WarmupServiceImpl implements WarmupService {

    /**
     * Warming this instance only helps when it is the same ModelMapper that the services receive,
     * which depends on the injection scope.
     */
    private final ModelMapper modelMapper;

    @Inject
    public WarmupServiceImpl(ModelMapper modelMapper) {
        this.modelMapper = modelMapper;
    }

    @Override
    public void warmupEngine() {
        warmUpMapping();
    }

    private void warmUpMapping() {
        // Android's TimingLogger writes only when its tag is loggable at VERBOSE, so with the tag
        // "Test" the timings are usually silent.
        final TimingLogger timingLogger = new TimingLogger("Test", "Start warm-up mapping");
        // Each call starts a new, unpooled thread, so calling warmupEngine twice runs the warm-up
        // twice.
        Thread warmUpThread = new Thread() {
            @Override
            public void run() {
                timingLogger.addSplit("before warm-up dto -> bo");
                // initialize the model mapper to remove this overload of the initial mapping request
                modelMapper.map(new Price(), PriceImpl.class);
                // The DTOs are freshly constructed, so the mapping runs over unset fields; only
                // the setup of each type map matters here.
                modelMapper.map(new BankAccount(), BankAccountImpl.class);
                modelMapper.map(new CheckoutDetailsType(), CheckoutDetailsTypeImpl.class);
                modelMapper.map(new Addressee(), AddresseeImpl.class);
                modelMapper.map(new CheckoutDetailsComponent(), CheckoutDetailsItemImpl.class);
                timingLogger.addSplit("after warm-up dto -> bo");
                // Prints both splits under the logger's tag, subject to the VERBOSE check.
                timingLogger.dumpToLog();
            }
        };
        // start() returns immediately; mappings requested before the thread finishes still pay the
        // setup cost.
        warmUpThread.start();
    }
}
