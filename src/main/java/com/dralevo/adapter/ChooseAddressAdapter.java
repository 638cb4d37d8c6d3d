/*
 * Backs a two-level picker. It first lists ProvinceModel entries; after a province is clicked, its
 * holder swaps in that province's CityModel list. allItems keeps the full top-level list while
 * items holds whichever level is shown. selectedProvince carries the province name down to the
 * city click.
 */
package com.dralevo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dralevo.R;
import com.dralevo.choose_address.CityModel;
import com.dralevo.choose_address.ProvinceModel;

import java.util.List;

public class ChooseAddressAdapter extends BaseAdapter {

    List allItems;
    List items;
    String selectedProvince;

    /**
     * Points both lists at the same reference, so the view starts at the top level.
     */
    public void setAllItems(List items){
        this.allItems = items;
        setItems(allItems);
    }

    public void setItems(List items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseAddressViewHolder holder;
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.choose_address_item_view, null);
            holder = new ChooseAddressViewHolder(this);
            holder.bindViews(convertView);
        }else{
            holder = (ChooseAddressViewHolder) convertView.getTag();
        }

        Object item = getItem(position);
        holder.item = item;
        // Anything that is not a ProvinceModel is cast to CityModel, so the list must contain only
        // those two types.
        if(item instanceof ProvinceModel){
            ProvinceModel itemBean = (ProvinceModel) item;
            holder.nameView.setText(itemBean.getName());
        }else{
            CityModel itemBean = (CityModel) item;
            holder.nameView.setText(itemBean.getName());
        }
        return convertView;
    }
}
