/*
 * Android activity that reads the magnetic field sensor, turns each reading into a field strength,
 * and shows it as a number, a gauge position and a status message picked by band. It also plays a
 * beep while the strength is in a middle band, and loads a banner ad on creation. The sensor
 * listener is registered in onResume and removed in onPause, so readings arrive only while the
 * activity is in front. The media player is created in onCreate, recreated on demand, and released
 * in onDestroy.
 */
package com.quanovan.electromagnetic_field_finder_emffinder;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.anastr.speedviewlib.base.Gauge;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class EMF_detectbycamera extends AppCompatActivity implements SensorEventListener {
   private SensorManager sensorManager;
   private TextView value;
   private TextView status;
   Gauge gauge;
   MediaPlayer mediaPlayer;
   int beep[] = {R.raw.beep};
   AdView mAdView;

@Override
protected void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   setContentView(R.layout.metalfinder_detectbycamera);
   // The completion callback is empty, so the ad request below does not wait for initialization.
   MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
   });

   mAdView = findViewById(R.id.adView);
   AdRequest adRequest = new AdRequest.Builder().build();
   mAdView.loadAd(adRequest);

   value = findViewById(R.id.m_value);
   status = findViewById(R.id.status);

   gauge = findViewById(R.id.pointerSpeedometer);
   sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
   mediaPlayer = MediaPlayer.create(this, beep[0]);
}

@Override
public void onSensorChanged(SensorEvent event) {
   if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
      float mx = event.values[0];
      float my = event.values[1];
      float mz = event.values[2];
      // magnitude of the magnetic field vector
      long mval = (long) Math.sqrt(mx * mx + my * my + mz * mz);
      // The beep plays only strictly between 80 and 140, and start is called on every event in
      // that band.
      if (mval > 80 && mval < 140) {
         if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, beep[0]);
         }
         mediaPlayer.start();
      }

      // This is the exact complement of the beep band, so playback pauses as soon as the strength
      // leaves it.
      if ((mval <=80) || (mval >= 140)) {
         if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
         }
      }

      if (mval < 45)
         status.setText("NO POTENTIAL EMF DETECTED");
      else if (mval >= 45 && mval <= 80)
         status.setText("COMPUTER/TV/MOBILE EMF DETECTED");
      else if (mval > 80 && mval <= 120)
         status.setText("POTENTIAL CAMERA/SMALL SPEAKER EMF DETECTED");
      else if (mval > 120 && mval <= 140)
         status.setText("POTENTIAL CAMERA EMF DETECTED");
      else if (mval > 140)
         status.setText("DETECTED HIGH RADIATIONS");

      value.setText(String.valueOf(mval));
      // The 2000. literal forces floating-point division, so 130 maps to 6.5, which is truncated
      // to a gauge value of 6.
      gauge.speedTo((long) (mval /2000.*100));
   }

}

@Override
public void onAccuracyChanged(Sensor sensor, int accuracy) {
}

@Override
protected void onResume() {
   super.onResume();
   // Register this class as a listener for the magnetic field sensor
   sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);

}

@Override
protected void onPause() {
   super.onPause();
   // unregister listener
   sensorManager.unregisterListener(this);
}

@Override
protected void onDestroy() {
   super.onDestroy();
   // MediaPlayer.create returns null on failure, so the player may be null here.
   if (mediaPlayer != null)
      mediaPlayer.release();
}
}
