/*
 * When run, reports an init failure for one product type: rewarded video, interstitial and banner
 * failures go to a listener looked up through the controller, while offerwall and
 * offerwall-credits failures go to the controller's P callbacks.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d.e;
import com.ironsource.sdk.j.a.a;

final class x$2 implements Runnable {
    private x outerController;
    private e productType;
    private c productInfo;
    private String errorMessage;

    x$2(x controller, e adProductType, c productInfo, String message) {
        outerController = controller;
        productType = adProductType;
        this.productInfo = productInfo;
        errorMessage = message;
    }

    @Override
    public final void run() {
        if (e.RewardedVideo == productType
                || e.Interstitial == productType
                || e.Banner == productType) {

            // For the three ad types, productInfo must be non-null with a non-empty b, because b
            // is handed to the listener; otherwise nothing is logged or reported.
            if (productInfo != null && !TextUtils.isEmpty(productInfo.b)) {
                a adProductListener = x.access$6000(outerController, productType);
                Log.d(outerController.a_4, "onAdProductInitFailed (message:" + errorMessage + ")"
                        + "(" + productType + ")");

                // The lookup may yield null, in which case the failure is only logged.
                if (adProductListener != null) {
                    adProductListener.a(productType, productInfo.b, errorMessage);
                }

            }

        } else if (e.OfferWall == productType) {
            outerController.P.onOfferwallInitFail(errorMessage);

        } else if (e.OfferWallCredits == productType) {
            // A product type matching none of these branches is silently ignored.
            outerController.P.onGetOWCreditsFailed(errorMessage);
        }
    }
}
