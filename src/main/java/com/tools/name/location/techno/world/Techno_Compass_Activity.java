/*
 * Shows a compass heading together with the device's coordinates, address and an optional map.
 * onCreate wires the views and registers a sensor listener for the accelerometer and magnetic
 * field. It then asks for fine location permission with request code 2, or builds apiClient at
 * once if the permission is already held; callback c then hands a request to the location API and
 * shows the last known fix. Each onLocationChanged stores latitude and longitude as strings and
 * starts a geocoder thread that fills address. It also moves the map camera once googleMap has
 * been delivered to a(...). The share and map buttons read those same fields, so they reflect the
 * most recent fix.
 */
package com.tools.name.location.techno.world;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.h.a.j;
import b.b.i.a.C;
import b.b.i.a.m;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;

import d.e.b.a.a.h_2;
import d.e.b.a.d.a.e;
import d.e.b.a.h.c_2;
import d.e.b.a.i.d_2;
import app.tools.location.world.ui.helpers.CompassSensorListener;
import app.tools.location.world.ui.helpers.CompassInterstitialListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

@SuppressLint("NewApi")
public class Techno_Compass_Activity extends m implements SensorEventListener,d.e.b.a.h.b_2,d_2,View.OnClickListener,e.b_2,e.c_2
{
	/**
	 * Starts empty rather than null, so the share check on it passes from the start; it is written
	 * by the geocoder thread and read on the UI thread.
	 */
	public String			address				= "";
	public ImageView		compassDial;
	/**
	 * Holds the negated rounded heading from the previous onSensorChanged call, in degrees, so
	 * each rotation starts where the last one ended.
	 */
	public float lastAzimuth							= 0f;

	public SensorManager	sensorManager;
	public Sensor			accelerometer;
	public TextView		addressText, latitudeText, longitudeText;
	public h_2		interstitialAd;

	/**
	 * Mirrors whether the map fragment's view is shown; false matches the GONE set in onCreate.
	 */
	public boolean			mapVisible			= false;
	/**
	 * Both stay null until the first fix from c or onLocationChanged; until then the labels read
	 * "null" and sharing is skipped.
	 */
	public String			latitude,longitude;
	public ImageView		shareButton,mapButton;
	public TextView		headingText;
	public Sensor			magnetometer;
	/* Google Map */
	public d.e.b.a.i.b_2		googleMap;
	public MapFragment		mapFragment;
	public final Context	ActivityContext		= this;
	/* Google Services */
	public e		apiClient;
	/**
	 * The listener registered with sensorManager in onCreate and onResume and removed in onPause;
	 * it is given the dial and heading views.
	 */
	public SensorEventListener sensorListener;

	/* Creating Google Services API object */
	public final synchronized void createApiClient()
	{
		// Registers this activity on the builder both through its o list and through a(this), adds
		// c_2.c, and keeps the built object in apiClient. It runs from onCreate when the
		// permission is already held, from onRequestPermissionsResult after a grant, and from the
		// a(result) callback; each run replaces apiClient.
		e.a_2 builder = new e.a_2(this);
		C.a(this, "Listener must not be null");
		builder.o.add(this);
		builder.a(this);
		builder.a(c_2.c);
		apiClient = builder.a();
	}

	/* Setting the Map props */
	@Override
	public void a(d.e.b.a.i.b_2 googleMap)
	{
		// Kept so onLocationChanged can move the camera; before this callback googleMap is null
		// and camera moves are skipped.
		this.googleMap = googleMap;
		// Either location permission is enough here.
		if (b.b.h.b.a_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
				|| b.b.h.b.a_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
		{
			this.googleMap.a(true);
		}
	}

	// Creating location request
	@Override
	public void c(Bundle bundle)
	{
		// Builds a request at PRIORITY_HIGH_ACCURACY with 10 * 1000 = 10000 passed to b, hands it
		// to c_2.d_4.a with apiClient and this activity, then reads the last known location once.
		LocationRequest mLocationRequest = new LocationRequest();
		mLocationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.b(10 * 1000);
		if (b.b.h.b.a_2.a(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
				|| b.b.h.b.a_2.a(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
		{

			c_2.d_4.a(apiClient, mLocationRequest, this);
			Location mCurrentLocation = c_2.d_4.a(apiClient);
			// A null last location leaves latitude and longitude as they were, so the first
			// display can show "null" until onLocationChanged runs.
			if (mCurrentLocation != null)
			{
				latitude = String.valueOf(mCurrentLocation.getLatitude());
				longitude = String.valueOf(mCurrentLocation.getLongitude());
			}
			updateLocationViews();
		}
	}

	@Override
	public void onBackPressed()
	{
		// When interstitialAd.a() is true, back calls interstitialAd.a.c() and the activity stays
		// open; otherwise it finishes.
		if (interstitialAd.a())
		{
			interstitialAd.a.c();
		}
		else
		{
			finish();

		}
	}

	@Override
	public void b(int cause)
	{
	}

	@Override
	public void a(d.e.b.a.d.b_2 result)
	{
		// Any call here builds a fresh apiClient through createApiClient.
		createApiClient();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onLocationChanged(Location location)
	{
		// Kept as strings because updateLocationViews and the share text only concatenate them;
		// they are parsed back to doubles below for the geocoder and the map.
		latitude = String.valueOf(location.getLatitude());
		longitude = String.valueOf(location.getLongitude());
		/* To Get Address of Current Location */
		double lat = Double.parseDouble(latitude), lon = Double.parseDouble(longitude);
		// The lookup runs on its own thread, and the address is shown on the UI thread once it is found.
		new Thread(() -> {
			try
			{
				Locale curLocale = Locale.getDefault();
				final Geocoder geoCoder = new Geocoder(this, curLocale);
				// At most one result is asked for. An IOException shows a toast and keeps the previous
				// address.
				final List<Address> addresses = geoCoder.getFromLocation(lat, lon, 1);
				if (addresses != null && addresses.size() > 0)
				{
					final Address resultAddress = addresses.get(0);
					// Six parts are joined with newlines; a getter that returns null adds the text
					// "null", as Java string concatenation does.
					address = resultAddress.getAddressLine(0);
					address += "\n" + resultAddress.getCountryName();
					address += "\n" + resultAddress.getCountryCode();
					address += "\n" + resultAddress.getAdminArea();
					address += "\n" + resultAddress.getPostalCode();
					address += "\n" + resultAddress.getLocality();
					runOnUiThread(this::updateLocationViews);
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				runOnUiThread(() -> Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show());
			}
		}).start();
		final LatLng latlong = new LatLng(lat, lon);

		// Shows the new coordinates at once, with the address from the previous lookup until the
		// thread above finishes.
		updateLocationViews();
		/* Camera update centred on the current position */
		d.e.b.a.i.a_2 cameraUpdate;
		try
		{
			// Both updates are built the same way: the factory from C.k() gets a parcel with one
			// argument, the call with code 8 here (4 below) returns a binder, the reply is
			// recycled and the binder is wrapped in d.e.b.a.i.a_2. A RemoteException is rethrown
			// unchecked, since this method declares no exceptions.
			d.e.b.a.g.f.a_2 factory = C.k();
			Parcel data = factory.Ma();
			d.e.b.a.g.f.c_2.a(data, latlong);
			Parcel reply = factory.a(8, data);
			d.e.b.a.e.b_2 wrapper = d.e.b.a.e.b_2.a_2.a(reply.readStrongBinder());
			reply.recycle();
			cameraUpdate = new d.e.b.a.i.a_2(wrapper);
		}
		catch (RemoteException ex)
		{
			throw new d.e.b.a.i.b.d_2(ex);
		}
		/* Camera update with zoom level 14 */
		d.e.b.a.i.a_2 zoomUpdate;
		try
		{
			d.e.b.a.g.f.a_2 factory = C.k();
			Parcel data = factory.Ma();
			data.writeFloat(14.0F);
			Parcel reply = factory.a(4, data);
			d.e.b.a.e.b_2 wrapper = d.e.b.a.e.b_2.a_2.a(reply.readStrongBinder());
			reply.recycle();
			zoomUpdate = new d.e.b.a.i.a_2(wrapper);
		}
		catch (RemoteException ex)
		{
			throw new d.e.b.a.i.b.d_2(ex);
		}
		Log.d("lalong", "" + location.getLatitude());
		// googleMap is only set in a(...), so a fix that arrives before the map is ready leaves the
		// camera alone. The centre is applied before the zoom.
		if (googleMap != null)
		{
			googleMap.b(cameraUpdate);
			googleMap.a(zoomUpdate);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.techno_compass);
		// Banner ad init
		AdView adview = (AdView) findViewById(R.id.banner_ad);
		final d.e.b.a.a.d_2 request = new d.e.b.a.a.d_2.a_2().a();
		adview.a(request);
		// The interstitial gets its unit string, a load request and a listener here; onBackPressed
		// reads it, so it must exist before any back press.
		interstitialAd = new h_2(this);
		interstitialAd.a(getString(R.string.Intrestial));
		final d.e.b.a.a.d_2 adRequest = new d.e.b.a.a.d_2.a_2().a();
		interstitialAd.a.a(adRequest.a);
		interstitialAd.a(new CompassInterstitialListener(this));
		compassDial = (ImageView) findViewById(R.id.standard_compass);
		headingText = (TextView) findViewById(R.id.compass_heading);
		latitudeText = (TextView) findViewById(R.id.latitue);
		longitudeText = (TextView) findViewById(R.id.longitut);
		addressText = (TextView) findViewById(R.id.compassCureentLocation);
		mapButton = (ImageView) findViewById(R.id.compass_mapshow);
		shareButton = (ImageView) findViewById(R.id.compass_addresshare);
		shareButton.setOnClickListener(this);
		mapButton.setOnClickListener(this);
		addressText.setSelected(true);
		/* Sensor Manager */
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// Either sensor is null when the device lacks it or sensorManager is null.
		accelerometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : null;
		magnetometer = sensorManager != null ? sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) : null;

		/* Sensor Listener */
		sensorListener = new CompassSensorListener(this, sensorManager, compassDial, headingText);
		// Registered here and again in onResume; onPause removes the listener from every sensor at
		// once.
		sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);

		try
		{
			// Without fine location a prompt is shown with request code 2, matching the case in
			// onRequestPermissionsResult; with it apiClient is built now. Exceptions are logged
			// and creation continues.
			if (b.b.h.b.a_2.a(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
			{
				b.b.h.a.b_2.a(this, new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 2);
			}
			else
			{
				createApiClient();
			}	}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		/* Getting FragmentManager */
		mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.compass_map);
		// Passing this makes the fragment deliver the map to a(...); the view starts hidden,
		// matching mapVisible = false.
		mapFragment.a(this);
		mapFragment.getView().setVisibility(View.GONE);

		 boolean isCompassSensorAvailable =
				getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS);

		    // A missing compass feature only shows a toast; the activity stays open with the
		    // sensors as registered.
		    if ( ! isCompassSensorAvailable) {
		        Log.d("COMPASS_SENSOR", "Device has no compass");
		        Toast.makeText(ActivityContext, "Couldn't support your device", Toast.LENGTH_LONG).show();
		    }
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// apiClient stays null when the permission was never granted, so b() is only called on a
		// built client.
		if (apiClient != null)
		{
			apiClient.b();
		}
	}

	@Override
	public void onPause()
	{

		super.onPause();
		sensorManager.unregisterListener(sensorListener);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		c.c();
		// Forward the result to the fragment that asked for the permission
		int index = requestCode >> 16 & 0xffff;
		if (index != 0)
		{
			index--;
			String who = l_3.a(index);
			l_3.c(index);
			if (who == null)
			{
				Log.w("FragmentActivity", "Activity result delivered for unknown Fragment.");
			}
			else
			{
				j fragment = c.a(who);
				if (fragment == null)
				{
					Log.w("FragmentActivity", "Activity result no fragment exists for who: " + who);
				}
				else
				{
					fragment.a(requestCode & 0xffff, permissions, grantResults);
				}
			}
		}
		Log.e("Req Code", "" + requestCode);
		switch (requestCode)
		{
			case 2:
				// Only a single granted answer builds apiClient; a denial leaves it null, so
				// onResume and onDestroy skip it.
				if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					createApiClient();

				}
				break;
		}
	}

	@Override
	public void onRestart()
	{

		super.onRestart();
	}

	@Override
	public void onResume()
	{

		super.onResume();
		// Pairs with the unregister in onPause so sensors only report while the screen is in
		// front.
		sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
		if (apiClient != null)
		{
			apiClient.a();
		}
	}

	@Override
	public void onAccuracyChanged(final Sensor sensor, final int accuracy)
	{
	}

	@Override
	public void onSensorChanged(final SensorEvent evt)
	{
		// Rounded to whole degrees and named by the 45-degree sector around each compass point.
		// Example: 45 gives " 45.0°NE" and 350 gives " 350.0°N"; the value is a float, so one
		// decimal shows.
		final float azimuth = Math.round(evt.values[0]);
		headingText.setText(" " + azimuth + "°"
				+ (azimuth < 23f || azimuth > 337f ? "N" : azimuth > 22f && azimuth < 68f ? "NE"
						: azimuth > 67f && azimuth < 113f ? "E"
								: azimuth > 112f && azimuth < 158f ? "SE"
										: azimuth > 157 && azimuth < 203f ? "S"
												: azimuth > 202 && azimuth < 248f ? "SW"
														: azimuth > 247 && azimuth < 293f ? "W"
																: azimuth > 292f && azimuth < 338f ? "NW" : ""));
		// Turns the dial about its centre from the previous angle to -azimuth over 210 ms;
		// fillAfter keeps it at the end angle and storing -azimuth lets the next call start there.
		// Example: heading 90 turns the dial to -90 degrees.
		final RotateAnimation animation = new RotateAnimation(lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setDuration(210);
		animation.setFillAfter(true);
		compassDial.startAnimation(animation);
		 lastAzimuth = -azimuth;
	}

	public final void updateLocationViews()
	{
		// Must run on the UI thread; the geocoder thread reaches it only through runOnUiThread.
		latitudeText.setText("Latitude:-" + latitude);
		longitudeText.setText("   Longitude:-" + longitude);
		addressText.setText(address);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.compass_mapshow:
				// Only showing the map turns the heading text black; hiding it leaves the colour
				// as it is.
				if (mapVisible)
				{
					mapFragment.getView().setVisibility(View.GONE);
					mapVisible = false;
				}
				else
				{
					mapFragment.getView().setVisibility(View.VISIBLE);
					mapVisible = true;
					headingText.setTextColor(Color.BLACK);
				}
				break;
			case R.id.compass_addresshare:
				// latitude and longitude are null until the first fix, so sharing does nothing
				// before then.
				if (address != null && latitude != null && longitude != null)
				{

					final String uri = "http://maps.google.com/maps?saddr=" + latitude + "," + longitude;
					final Intent shareintent = new Intent(android.content.Intent.ACTION_SEND);
					shareintent.setType("text/plain");
					shareintent.putExtra(android.content.Intent.EXTRA_SUBJECT, address);
					// Concatenation turns the Html.fromHtml result into plain text, so the bold
					// tags do not survive; the text ends with a store link built from this package
					// name.
					shareintent.putExtra(android.content.Intent.EXTRA_TEXT,uri+"\n\n"+Html
							.fromHtml("<b>My Location:</b> ") + "\n" + address+"\n\n\n" + "Install Now" + "\n" + getResources().getString(R.string.app_name) + "\n\n\n" + "https://play.google.com/store/apps/details?id=" + ActivityContext.getPackageName());
					startActivity(Intent.createChooser(shareintent, "Share via"));
				}
				break;
		}
	}
}
