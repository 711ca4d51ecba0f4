/*
 * Creates one shared LoggerImpl, built with 1, when this class loads.
 */
package app.core;

import logging.LoggerImpl;

public abstract class LoggerHolder {
    public static final LoggerImpl logger = new LoggerImpl(1);
}
