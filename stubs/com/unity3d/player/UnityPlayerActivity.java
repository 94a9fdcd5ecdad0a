// Stand-in for Unity's launcher activity: it only makes itself UnityPlayer.currentActivity, so
// that the app has a launch activity and the plug-in a context.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's own onCreate also creates the player and starts the engine; this stub does
        // neither, so only the context is available.
        UnityPlayer.currentActivity = this;
    }
}
