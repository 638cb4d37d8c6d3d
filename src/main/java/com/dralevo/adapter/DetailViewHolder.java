/*
 * Caches the title, time, price and click-count views of one detail row, plus the click container
 * the adapter hides for non-zcget rows. Only the reuse tag is set here; there is no click
 * listener.
 */
package com.dralevo.adapter;

import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.model.IGetDetailBean;

public class DetailViewHolder {

    TextView titleView;
    TextView dateView;
    TextView priceView;
    TextView clickView;
    View clickLayout;
    IGetDetailBean bean;

    public void bindViews(View view){
        titleView = (TextView) view.findViewById(R.id.title);
        dateView = (TextView) view.findViewById(R.id.time);
        priceView = (TextView) view.findViewById(R.id.price);
        clickView = (TextView) view.findViewById(R.id.tv_click);
        clickLayout = view.findViewById(R.id.click_layout);

        view.setTag(this);
    }
}
