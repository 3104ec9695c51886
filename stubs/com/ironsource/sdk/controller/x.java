// Stand-in for the ironSource SDK's controller: only what x$2 reads.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.g.d.e;
import com.ironsource.sdk.j.a.a;
import java.util.EnumMap;
import java.util.Map;

/**
 * Holds one listener per product type, read through access$6000.
 */
public class x {
    public interface OfferWallListener {
        void onOfferwallInitFail(String message);

        void onGetOWCreditsFailed(String message);
    }

    String a_4 = "IronSourceController";
    public OfferWallListener P;
    public final Map<e, a> listeners = new EnumMap<>(e.class);

    static a access$6000(x controller, e productType) {
        return controller.listeners.get(productType);
    }
}
