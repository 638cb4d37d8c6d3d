/*
 * Hosts two ExchangeFragment pages, created with the arguments "1" and "2", in a ViewPager. Its
 * tab labels come from the exchange_tab string array. The pager and the fragment list are fields
 * inherited from ViewPagerTabActivity, and this activity registers itself as the page-change
 * listener. The first page shown is the intent's "tab" extra, or 0 when the extra is absent.
 */
package com.dralevo.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dralevo.R;
import com.dralevo.adapter.FragmentListPagerAdapter;
import com.dralevo.fragment.ExchangeFragment;

public class ExchangeActivity extends ViewPagerTabActivity implements View.OnClickListener {
    FragmentListPagerAdapter adapter;

    @Override
    public void onClick(View view) {
        // The parent's click handling runs first, and only back is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchangeexchange);
        findViewById(R.id.back).setOnClickListener(this);

        // The pager must be assigned before setupTabs and selectPage use the inherited field.
        this.viewPager = (ViewPager) findViewById(R.id.app_h_pager);
        setupTabs(getResources().getStringArray(R.array.exchange_tab));
        this.adapter = new FragmentListPagerAdapter(getSupportFragmentManager());
        this.fragments.add(ExchangeFragment.newInstance("1"));
        this.fragments.add(ExchangeFragment.newInstance("2"));

        this.adapter.setFragments(fragments);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(3);

        int tab = getIntent().getIntExtra("tab", 0);
        selectPage(tab);
    }

    /**
     * Left empty: both fragments are built directly in onCreate.
     */
    @Override
    public void prepareFragment() {

    }
}
