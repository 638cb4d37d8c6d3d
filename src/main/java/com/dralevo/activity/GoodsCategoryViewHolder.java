/*
 * Holds the views of one goods-category list row together with the category it shows. setup looks
 * up the views, stores this holder in the row's tag and attaches the click listener. bind then
 * fills the title and loads the image, so setup must run before bind.
 */
package com.dralevo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralevo.R;
import com.dralevo.imagecache.ImageLoader;
import com.dralevo.model.GoodsCategoryBean;

public class GoodsCategoryViewHolder {

    GoodsCategoryBean category;

    ImageView image;

    TextView title;

    public void bind() {

        title.setText(category.cata_name);
        ImageLoader.getInstance().displayImage(
                ImageLoader.toImageUrl(category.image),
                image, ImageLoader.DEFAULT_IMAGE, ImageLoader.DEFAULT_IMAGE, false);
    }

    public void setup(final View convertView, final GoodsCategoryBean category,
                      final View.OnClickListener listener) {

        this.category = category;
        image = (ImageView) convertView.findViewById(R.id.image);
        title = (TextView) convertView.findViewById(R.id.title);

        // The tag lets a click listener or a reused row get back to this holder and its category.
        convertView.setTag(this);
        convertView.setOnClickListener(listener);
    }
}
