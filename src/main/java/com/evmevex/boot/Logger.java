/*
 * Writes the message to Android's info log under the fixed tag "Logger".
 */
package com.evmevex.boot;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.i("Logger", msg);
    }
}
