package org.melravik.eyes.android;

public abstract class R$styleable {
    /**
     * Attribute array with a single entry for AppFooter.
     */
    public static final int[] AppFooter = { 2130904090 };
}
