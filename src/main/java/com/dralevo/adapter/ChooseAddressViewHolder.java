/*
 * Click handler for the picker rows. A province click drills down within the same adapter, and a
 * city click finishes the activity with both names.
 */
package com.dralevo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.choose_address.CityModel;
import com.dralevo.choose_address.ProvinceModel;

public class ChooseAddressViewHolder implements View.OnClickListener {

    TextView nameView;

    Object item;

    final ChooseAddressAdapter parent;

    public ChooseAddressViewHolder(ChooseAddressAdapter parent){
        this.parent = parent;
    }

    public void bindViews(View view){
        nameView = (TextView) view.findViewById(R.id.name);

        view.setTag(this);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ChooseAddressViewHolder holder = (ChooseAddressViewHolder) v.getTag();
        if(holder.item instanceof ProvinceModel){
            ProvinceModel province = (ProvinceModel) holder.item;
            // The province name must be saved before the list is swapped, because once cities are
            // shown only the adapter still remembers it.
            parent.selectedProvince = province.getName();
            parent.setItems(province.getCities());
        }else {
            CityModel city = (CityModel) holder.item;
            // The result uses code 20150924 with extras province and city. If no province was
            // chosen first, the province extra is null.
            Intent intent = new Intent();
            intent.putExtra("province", parent.selectedProvince);
            intent.putExtra("city", city.getName());
            ((Activity)v.getContext()).setResult(20150924, intent);
            ((Activity)v.getContext()).finish();
        }
    }
}
