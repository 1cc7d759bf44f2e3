/*
 * Binds plain path strings to item_image rows, decoding the file each time a row is bound;
 * Tab3Adapter2 uses it unchanged.
 */
package com.norroro.pint.adapter;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ozhuia.aalfhi.ounp.R;

/** Pictures by path. */
public class Tab3Adapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
    public Tab3Adapter1() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        holder.setImageBitmap(R.id.image, BitmapFactory.decodeFile(path));
    }
}
