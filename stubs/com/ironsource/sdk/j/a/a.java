// Stand-in for the ironSource SDK's per-product-type listener.
package com.ironsource.sdk.j.a;

import com.ironsource.sdk.g.d.e;

public interface a {
    void a(e productType, String b, String message);
}
