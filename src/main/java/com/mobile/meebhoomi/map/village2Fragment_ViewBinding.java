/*
 * Connects village2Fragment's four annotated fields to views in its inflated layout. The
 * constructor finds category_list, village, tahsil and jilha in the source view and assigns them,
 * throwing an exception that names the field if any is missing or of another type. unbind clears
 * all four fields and drops its target.
 */
package com.mobile.meebhoomi.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.meebhoomi.R;

public class village2Fragment_ViewBinding implements Unbinder {
    private village2Fragment target;

    public village2Fragment_ViewBinding(village2Fragment target, View source) {
        this.target = target;

        target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'",
                RecyclerView.class);
        target.village=Utils.findRequiredViewAsType(source, R.id.village, "field 'village'",
                TextView.class);
        target.tahsil=Utils.findRequiredViewAsType(source, R.id.tahsil, "field 'tahsil'",
                TextView.class);
        target.jilha=Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'",
                TextView.class);
    }

    @Override
    public void unbind() {
        village2Fragment target = this.target;
        // A second unbind finds target already null and throws here, before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryList = null;
        target.village=null;
        target.tahsil=null;
        target.jilha=null;
    }
}
