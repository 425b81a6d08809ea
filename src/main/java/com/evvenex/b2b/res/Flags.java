/*
 * Holds one compile-time boolean constant that is always true.
 */
package com.evvenex.b2b.res;

public final class Flags {
    
    public static final boolean enabled = true;
}
