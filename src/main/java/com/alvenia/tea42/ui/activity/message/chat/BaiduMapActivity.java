package com.alvenia.tea42.ui.activity.message.chat;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.ui.activity.BaseActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 位置：发送我的位置 / 查看消息中的位置
 * <p>
 * Stands in for the map screen (Baidu Map), which this build does not have; its view is built in code.
 * Started without extras (ChatActivity, for a result) it finds where the phone is through Android's LocationManager
 * and, on 发送, answers RESULT_OK with "latitude", "longitude" (double) and "address" (the Geocoder's first address
 * line when there is one, else the coordinates). Started with those extras (a location message) it shows them.
 */
public class BaiduMapActivity extends BaseActivity implements LocationListener {

	private LocationManager mLocationManager;
	private TextView mText;
	private Button mSend;
	private Location mLocation;
	private String mAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);
		mText = new TextView(this);
		layout.addView(mText);
		setContentView(layout);

		Intent intent = getIntent();
		if (intent.hasExtra("latitude")) {
			mText.setText(intent.getStringExtra("address") + "\n"
					+ format(intent.getDoubleExtra("latitude", 0), intent.getDoubleExtra("longitude", 0)));
			return;
		}

		mSend = new Button(this);
		mSend.setText("发送");
		mSend.setEnabled(false);
		mSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("latitude", mLocation.getLatitude());
				data.putExtra("longitude", mLocation.getLongitude());
				data.putExtra("address", mAddress);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		layout.addView(mSend);
		mText.setText("正在定位…");

		mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location last = null;
		try {
			List<String> providers = mLocationManager.getProviders(true);
			for (String provider : providers) {
				Location l = mLocationManager.getLastKnownLocation(provider);
				if (l != null && (last == null || l.getTime() > last.getTime())) {
					last = l;
				}
				mLocationManager.requestLocationUpdates(provider, 0, 0, this);
			}
			if (providers.isEmpty()) {
				mText.setText("无法获取到您的位置信息");
			}
		} catch (SecurityException e) {
			mText.setText("无法获取到您的位置信息");
		}
		if (last != null) {
			onLocationChanged(last);
		}
	}

	@Override
	public void onLocationChanged(final Location location) {
		mLocation = location;
		mAddress = format(location.getLatitude(), location.getLongitude());
		mText.setText(mAddress);
		mSend.setEnabled(true);
		if (Geocoder.isPresent()) {
			final Geocoder geocoder = new Geocoder(this);
			new Thread() {
				@Override
				public void run() {
					try {
						List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
						final String line = list == null || list.isEmpty() ? null : list.get(0).getAddressLine(0);
						if (line != null) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (mLocation == location) {
										mAddress = line;
										mText.setText(line);
									}
								}
							});
						}
					} catch (IOException e) {
						// no address for it: the coordinates stay the address
					}
				}
			}.start();
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLocationManager != null) {
			mLocationManager.removeUpdates(this);
		}
	}

	private static String format(double latitude, double longitude) {
		return String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
	}
}
