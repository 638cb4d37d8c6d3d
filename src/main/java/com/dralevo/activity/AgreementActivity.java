/*
 * Shows the static agreement layout, with no listeners or data loading.
 */
package com.dralevo.activity;

import android.os.Bundle;

import com.dralevo.R;

public class AgreementActivity extends TrackedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_agreement);
	}
}
