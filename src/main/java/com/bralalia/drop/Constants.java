/*
 * Single build-wide choice between the two user types, set to RIDER.
 */
package com.bralalia.drop;

public class Constants {

    public static final Type type = Type.RIDER;

    public enum Type {
        SHIPPER,
        RIDER
    }

}
