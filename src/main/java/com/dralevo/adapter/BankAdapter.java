/*
 * Shows BankBean rows with a name and a logo, reusing recycled row views through the
 * BankViewHolder kept in each view's tag. Picking a row is handled by the holder, which returns
 * the bank to the calling activity.
 */
package com.dralevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.BankBean;

import java.util.List;

public class BankAdapter extends BaseAdapter {

    /**
     * Null until setBanks runs; getCount then reports zero.
     */
    List<BankBean> banks;

    public BankBean getBank(int position){
        return banks.get(position);
    }

    /**
     * Replaces the list and redraws.
     */
    public void setBanks(List banks){
        this.banks = banks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banks == null ? 0 : banks.size();
    }

    @Override
    public Object getItem(int position) {
        return getBank(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(parent.getContext() , R.layout.bank_item_view, null);
            holder = new BankViewHolder(this);
            holder.bindViews(convertView);
        }else{
            holder = (BankViewHolder) convertView.getTag();
        }

        BankBean bean = getBank(position);
        holder.bank = bean;
        holder.nameView.setText(bean.name);
        // The logo address is the bank code with a .png suffix appended to a fixed image path.
        // ImageLoader.BANK_DEFAULT_IMAGE fills both of the loader's image-resource arguments.
        ImageLoader.getInstance().displayImage("http://www.shoes-app.example/static/images/bank/" + bean.code + ".png", holder.logoView, ImageLoader.BANK_DEFAULT_IMAGE, ImageLoader.BANK_DEFAULT_IMAGE, false);
        return convertView;
    }
}
