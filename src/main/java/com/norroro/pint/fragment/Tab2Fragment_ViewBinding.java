/*
 * Binds Tab2Fragment's views after inflation: it fills the grid and empty-view fields by id and
 * routes clicks on qib_op1 and qib_op2 to onViewClick. Each listener is a
 * DebouncingOnClickListener, which drops a click that comes too soon after another.
 */
package com.norroro.pint.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ozhuia.aalfhi.ounp.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class Tab2Fragment_ViewBinding implements Unbinder {
  @UiThread
  public Tab2Fragment_ViewBinding(final Tab2Fragment target, View source) {
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from source.
    target.recyclerTab2 = Utils.findRequiredViewAsType(source, R.id.recycler_tab2, "field 'recyclerTab2'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", QMUIEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib_op1, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_op2, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
