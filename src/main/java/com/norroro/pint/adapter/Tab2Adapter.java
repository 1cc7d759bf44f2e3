/*
 * Binds each MediaModel to an item_image row, decoding the file at its path into a bitmap on every
 * bind.
 */
package com.norroro.pint.adapter;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ozhuia.aalfhi.ounp.R;
import com.quexin.pickmedialib.MediaModel;

public class Tab2Adapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public Tab2Adapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        holder.setImageBitmap(R.id.image, BitmapFactory.decodeFile(item.getPath()));
    }
}
