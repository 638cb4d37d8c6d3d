/*
 * Caches one exchange row's views and keeps the bean it shows. On click, it opens
 * ExchangeDetailsActivity for that record.
 */
package com.dralevo.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.activity.ExchangeDetailsActivity;
import com.dralevo.model.ExchangeBean;

public class ExchangeViewHolder implements View.OnClickListener{

    ImageView imageView;
    TextView titleView;
    TextView costView;
    TextView createTimeView;
    TextView statusView;

    View remarkLayout;
    TextView remarkView;

    ExchangeBean exchange;

    public void bindViews(View view){
        imageView = (ImageView) view.findViewById(R.id.iv_image);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        costView = (TextView) view.findViewById(R.id.tv_cost);
        createTimeView = (TextView) view.findViewById(R.id.tv_date);
        statusView = (TextView) view.findViewById(R.id.tv_status);
        remarkLayout = view.findViewById(R.id.remark_layout);
        remarkView = (TextView) view.findViewById(R.id.tv_remark);

        view.setTag(this);
        // The holder listens on its own row view, so onClick receives that view, and its tag leads
        // back to this holder.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ExchangeViewHolder holder = (ExchangeViewHolder) v.getTag();
        ExchangeBean bean = holder.exchange;

        Intent intent = new Intent(v.getContext() , ExchangeDetailsActivity.class);
        // Only the record id is passed, under the key id.
        intent.putExtra("id" , bean.id);
        v.getContext().startActivity(intent);
    }
}
