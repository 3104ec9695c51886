// Stand-in for the ironSource SDK's ad product info: only the field x$2 reads.
package com.ironsource.sdk.g;

public class c {
    public String b;
}
