// Stand-in for Unity's player (the engine is not here): messages to Unity are written to the log.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("UnityPlayer", object + "." + method + " " + message);
    }
}
