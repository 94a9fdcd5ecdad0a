// Stand-in for the Unity engine, which the game brings and which is not rebuilt here: only the
// static field that the plug-in reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    /** The game's running activity; UnityPlayerActivity sets it when it is created. */
    public static Activity currentActivity;
}
