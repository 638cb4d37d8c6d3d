/*
 * Lists banks from BankListPresenter in a ListView backed by BankAdapter, and starts loading as
 * soon as onCreate has bound the views. The presenter reports its state through the BankListView
 * callbacks, and each callback sets the visibility of the progress bar, the empty layout and the
 * error layout. The retry button calls loadBanks again.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dralevo.R;
import com.dralevo.adapter.BankAdapter;
import com.dralevo.choose_address.BankListPresenter;
import com.dralevo.choose_address.BankListView;
import com.dralevo.model.BankBean;

import java.util.List;

/**
 * 选择银行
 */
public class ChooseBankActivity extends TrackedActivity implements View.OnClickListener, BankListView {

	ListView bankListView;
	
	LinearLayout errorLayout;
	RelativeLayout emptyLayout;
	ProgressBar progressBar;
	
	Button retryButton;
	
	/**
	 * Built when the field is initialised, so it exists before setAdapter in onCreate and before
	 * any showBanks call.
	 */
	BankAdapter bankAdapter = new BankAdapter();
	
	BankListPresenter presenter;
	
	@Override
	public void showBanks(List<BankBean> banks) {
		bankAdapter.setBanks(banks);
	}

	@Override
	public void onLoadStart() {
		// Shows only the progress bar and hides the empty and error layouts.
		progressBar.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void onLoadEnd() {
		// Hides all three state views and leaves the list showing. This class never makes the
		// empty layout visible, not even for an empty result.
		progressBar.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
	}

	@Override
	public void onNetworkError() {
		progressBar.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.backButton:
			finish();
			break;
		case R.id.retryButton:
			presenter.loadBanks();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_choose_bank);
		
		findViewById(R.id.backButton).setOnClickListener(this);
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
		errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
		retryButton = (Button) findViewById(R.id.retryButton);
		retryButton.setOnClickListener(this);
		bankListView = (ListView) findViewById(R.id.listView);
		bankListView.setAdapter(bankAdapter);
		
		// Created only after every view is bound, because loadBanks may call back into onLoadStart
		// straight away.
		presenter = new BankListPresenter(this);
		presenter.loadBanks();
	}
}
