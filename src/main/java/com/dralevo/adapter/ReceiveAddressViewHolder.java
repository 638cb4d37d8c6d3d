/*
 * Caches one address row's views and handles its click, choosing between two flows by the
 * adapter's static selectMode flag.
 */
package com.dralevo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.activity.ReceiveAddressDetailActivity;
import com.dralevo.model.ReceiveAddressItem;

public class ReceiveAddressViewHolder implements View.OnClickListener{

    TextView nameView;
    TextView mobileView;
    TextView addressView;
    View editButton;
    View defaultBadge;
    View deleteButton;

    ReceiveAddressItem address;

    public void bindViews(View view){
        nameView = (TextView) view.findViewById(R.id.tv_title);
        mobileView = (TextView) view.findViewById(R.id.tv_mobile);
        addressView = (TextView) view.findViewById(R.id.tv_address);
        defaultBadge = view.findViewById(R.id.badge_default);
        editButton = view.findViewById(R.id.edit_button);
        deleteButton = view.findViewById(R.id.delete_button);

        view.setTag(this);
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The context is cast to Activity in both branches, so the row must be inflated with an
        // activity context.
        ReceiveAddressViewHolder holder = (ReceiveAddressViewHolder) v.getTag();
        // In select mode, the activity ends at once with result code 20151016 and the address id.
        // Otherwise the id goes to ReceiveAddressDetailActivity.
        if(ReceiveAddressAdapter.selectMode){
            Activity activity = (Activity) v.getContext();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("id", holder.address.getId());
            activity.setResult(20151016 , resultIntent);
            activity.finish();
        }else {
            // The detail screen is started for result, so the hosting activity receives its answer
            // under request code 1.
            Intent intent = new Intent(v.getContext(), ReceiveAddressDetailActivity.class);
            intent.putExtra("id", holder.address.getId());
            ((Activity) v.getContext()).startActivityForResult(intent, 1);
        }
    }
}
