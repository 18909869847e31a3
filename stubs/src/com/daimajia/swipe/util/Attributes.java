// Stands in for com.daimajia.swipe:library (no registry serves it): how many rows may be open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
