/*
 * Each callback takes one string message; implementers decide what each of the four kinds does.
 */
package com.evmevex.boot;

/**
 * The callbacks the game's native library makes into the activity it was registered with.
 */
public interface JniBridge {
    void onJniCall(String msg);

    void onJniCall2(String msg);

    void onJniCallButtonPress(String msg);

    void onSetActive(String msg);
}
