/*
 * An empty class with no fields, methods or behavior of its own.
 */
package com.bralalia.drop.services;

public class DownloadRunnable {
}
