package net.valralor.mornify.bus;

import com.squareup.otto.Bus;

/**
 * Singleton wrapper for bus reference.
 *
 */
public class BusProvider {
    /**
     * Public and non-final, so reassigning this field changes the bus every later getInstance call
     * returns.
     */
    public static Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
