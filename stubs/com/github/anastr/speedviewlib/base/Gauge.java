// Stand-in for SpeedView's Gauge.
package com.github.anastr.speedviewlib.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class Gauge extends ProgressBar {
   public Gauge(Context context, AttributeSet attrs) {
      super(context, attrs, android.R.attr.progressBarStyleHorizontal);
   }

   /**
    * This jumps at once, unlike SpeedView's animated speedTo.
    */
   public void speedTo(float speed) {
      setProgress((int) speed);
   }
}
