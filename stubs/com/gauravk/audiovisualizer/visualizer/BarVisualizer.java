// Stand-in for the audio visualizer library's BarVisualizer: a plain view that draws nothing and
// holds only the flag j that the app sets.
package com.gauravk.audiovisualizer.visualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarVisualizer extends View {

    public boolean j = true;

    public BarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
