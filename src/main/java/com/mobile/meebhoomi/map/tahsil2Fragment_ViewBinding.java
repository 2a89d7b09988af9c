/*
 * Connects tahsil2Fragment's two annotated fields to views in its inflated layout. The constructor
 * finds category_list and jilha in the source view and assigns them, throwing an exception that
 * names the field if either is missing or of another type; unbind then clears both fields and can
 * succeed only once.
 */
package com.mobile.meebhoomi.map;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobile.meebhoomi.R;

public class tahsil2Fragment_ViewBinding implements Unbinder {
    private tahsil2Fragment target;

    public tahsil2Fragment_ViewBinding(tahsil2Fragment target, View source) {
        this.target = target;

        target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'",
                RecyclerView.class);
        target.jilha=Utils.findRequiredViewAsType(source, R.id.jilha, "field 'jilha'",
                TextView.class);
    }

    @Override
    public void unbind() {
        tahsil2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryList = null;
        target.jilha=null;
    }
}
