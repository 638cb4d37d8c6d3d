/*
 * Shows the user's receiving addresses, read from UserInfo.getUserInfo() on construction and on
 * each loadAddresses call. selectMode decides what a row click does in ReceiveAddressViewHolder:
 * return the chosen id to the caller, or open the detail screen.
 */
package com.dralevo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.model.ReceiveAddressItem;
import com.dralevo.model.ReceiveAddressList;
import com.dralevo.model.UserInfo;

public class ReceiveAddressAdapter extends BaseAdapter {

    ReceiveAddressList addresses;
    /**
     * Static, so every instance shares it and the holders read it directly; the most recently
     * constructed adapter sets the mode for all rows.
     */
    static boolean selectMode;

    Context context;
    public ReceiveAddressAdapter(Context context , boolean selectMode){
        this.context = context;
        ReceiveAddressAdapter.selectMode = selectMode;
        loadAddresses();
    }

    public ReceiveAddressItem getAddress(int position){
        return addresses.get(position);
    }

    /**
     * Fetches the list again rather than editing it in place, then redraws.
     */
    public void loadAddresses(){
        addresses = UserInfo.getUserInfo().getReceiveAddress();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null check here, so getReceiveAddress must return a list.
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReceiveAddressViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(context, R.layout.receive_address_item_view , null);
            holder = new ReceiveAddressViewHolder();
            holder.bindViews(convertView);
        }else{
            holder = (ReceiveAddressViewHolder) convertView.getTag();
        }

        ReceiveAddressItem item = getAddress(position);
        holder.address = item;
        holder.nameView.setText(item.getName());
        holder.mobileView.setText(item.getMobile());
        // Province, city and street are joined with no separator.
        holder.addressView.setText(item.getProvince() + item.getCity() + item.getAddress());
        if(item.isDefault()){
            holder.editButton.setVisibility(View.VISIBLE);
            holder.defaultBadge.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            holder.editButton.setVisibility(View.GONE);
            holder.defaultBadge.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }
}
