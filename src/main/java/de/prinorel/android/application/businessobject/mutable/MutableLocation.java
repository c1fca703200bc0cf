/*
 * Editable location on top of the immutable implementation, either copied from any Location with
 * ModelMapper or left empty. Its address and coordinates can then be replaced.
 */
package de.prinorel.android.application.businessobject.mutable;

import de.prinorel.android.application.businessobject.immutable.CoordinatesImpl;
import de.prinorel.android.application.businessobject.immutable.LocationImpl;
import de.prinorel.android.application.businessobject.immutable.order.AddressImpl;
import de.prinorel.android.application.businessobject.interfaces.Location;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

public class MutableLocation extends LocationImpl {

    public MutableLocation(@Nonnull Location location, @Nonnull ModelMapper modelMapper) {
        modelMapper.map(location, this);
    }

    public MutableLocation() {

    }

    /**
     * Both setters take concrete implementation classes, so values typed as interfaces have to be
     * converted before they can be set.
     */
    public void setAddress(@Nullable AddressImpl address) {
        this.address = address;
    }

    public void setCoordinates(@Nullable CoordinatesImpl coordinates) {
        this.coordinates = coordinates;
    }
}
