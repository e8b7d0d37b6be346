package io.fabric.sdk.android;

/**
 * Stand-in for a Fabric kit; no kit runs here.
 */
public abstract class Kit {
}
