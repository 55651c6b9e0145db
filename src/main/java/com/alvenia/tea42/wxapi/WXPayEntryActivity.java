package com.alvenia.tea42.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the payment SDK's pay screen (Ping++), which this build does not have. UUPaymentPresenter starts it
 * with the charge under "com.pingplusplus.android.PaymentActivity.CHARGE"; it answers at once with RESULT_OK and
 * "pay_result", as UUPaymentActivity.onActivityResult reads it. Nothing is ever paid here: a charge that is not a
 * JSON object answers "fail", any other "invalid" (no app of the charge's payment channel on this machine).
 */
public class WXPayEntryActivity extends Activity {

	private static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String result = "invalid";
		try {
			new JSONObject(String.valueOf(getIntent().getStringExtra(EXTRA_CHARGE)));
		} catch (JSONException e) {
			result = "fail";
		}
		setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
		finish();
	}
}
