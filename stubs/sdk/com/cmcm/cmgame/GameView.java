// Stand-in for the cmgame mini-game SDK's game list view (Maven Central doesn't serve the SDK): an empty FrameLayout.
package com.cmcm.cmgame;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GameView extends FrameLayout {

    public GameView(Context context) {
        super(context);
    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * There are no games to list, so the view stays empty.
     */
    public void inflate(Activity activity) {
    }
}
