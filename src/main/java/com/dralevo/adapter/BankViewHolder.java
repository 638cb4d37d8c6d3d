/*
 * Holds one bank row's views and data. When the row is clicked, it ends the hosting activity with
 * the chosen bank's id, name and code as result extras.
 */
package com.dralevo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.model.BankBean;

public class BankViewHolder implements View.OnClickListener{

    ImageView logoView;
    TextView nameView;
    BankBean bank;
    final BankAdapter parent;

    public BankViewHolder(BankAdapter parent) {
        this.parent = parent;
    }

    public void bindViews(View view) {
        logoView = (ImageView) view.findViewById(R.id.logo);
        nameView = (TextView) view.findViewById(R.id.tv_bank_name);

        view.setTag(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BankViewHolder holder = (BankViewHolder) v.getTag();
        BankBean bank = holder.bank;
        // The handler casts the view's context to Activity. The caller must match result code
        // 20150928 in onActivityResult to read these extras.
        Intent intent = new Intent();
        intent.putExtra("bank_id", bank.id);
        intent.putExtra("bank_name" , bank.name);
        intent.putExtra("bank_code" , bank.code);
        ((Activity)v.getContext()).setResult(20150928, intent);
        ((Activity)v.getContext()).finish();
    }
}
