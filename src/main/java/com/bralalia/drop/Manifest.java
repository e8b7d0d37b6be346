/*
 * Holds the C2D_MESSAGE permission name for this application id.
 */
package com.bralalia.drop;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.bralalia.drop.driver.permission.C2D_MESSAGE";
  }
}
