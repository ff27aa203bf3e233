/*
 * Robolectric tests that feed synthetic sensor events straight into
 * EMF_detectbycamera.onSensorChanged and check the status text, value label, gauge, ad and beep
 * player. Each test gets a freshly set-up activity, and the controller c is kept so that
 * foregroundOnly can later drive it through pause and destroy.
 */
package com.quanovan.electromagnetic_field_finder_emffinder;

import static android.hardware.Sensor.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class EMF_detectbycameraTest {
   ActivityController<EMF_detectbycamera> c;
   EMF_detectbycamera a;

   @Before
   public void start() {
      // This runs before the activity is built, so the player it creates finds media info: every
      // source is a 100 ms clip, prepared with no delay.
      ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(100, 0));
      a = (c = Robolectric.buildActivity(EMF_detectbycamera.class).setup()).get();
   }

   /**
    * Sends one event of the given sensor type with x as its first value and returns the status
    * label, so each call shows the band for that one reading.
    */
   CharSequence read(int type, float x) {
      a.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type))
            .setValues(new float[]{x, 0, 0}).build());
      return ((TextView) a.findViewById(R.id.status)).getText();
   }

   @Test
   public void measure() {
      String[] bands = {"NO POTENTIAL EMF DETECTED", "COMPUTER/TV/MOBILE EMF DETECTED",
            "POTENTIAL CAMERA/SMALL SPEAKER EMF DETECTED", "POTENTIAL CAMERA EMF DETECTED", "DETECTED HIGH RADIATIONS"};
      float[] readings = {44.9f, 80, 120, 140, 141};
      for (int i = 0; i < 5; i++)
         assertEquals(bands[i], read(TYPE_MAGNETIC_FIELD, readings[i]));
      read(TYPE_MAGNETIC_FIELD, 1000.7f);
      read(TYPE_ACCELEROMETER, 30);
      // The accelerometer event leaves the value label on the last magnetic reading, and 1000.7
      // shows as 1000, without its fraction.
      assertEquals("1000", ((TextView) a.findViewById(R.id.m_value)).getText());
      assertEquals(50, a.gauge.getProgress());
      assertEquals("Ad", a.mAdView.getText());
   }

   @Test
   public void beep() {
      String s = "";
      for (float x : new float[]{140, 80, 81, 140, 81}) {
         read(TYPE_MAGNETIC_FIELD, x);
         s += a.mediaPlayer.isPlaying() ? 1 : 0;
      }
      // The player is playing only after each 81, never after 80 or 140, even when the 140 follows
      // a beep.
      assertEquals("00101", s);
   }

   @Test
   public void foregroundOnly() {
      ShadowSensorManager m = Shadows.shadowOf(a.getSystemService(android.hardware.SensorManager.class));
      assertTrue(m.hasListener(a));
      // Pausing must unregister the sensor listener, and destroying must release the player, which
      // leaves it in the END state.
      c.pause().destroy();
      assertFalse(m.hasListener(a));
      assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(a.mediaPlayer).getState());
   }
}
