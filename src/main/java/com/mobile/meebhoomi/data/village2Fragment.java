/*
 * Shows a vertical list of village names taken from Main3Activity.villages, together with the
 * district and tahsil names held in static fields of Main3Activity, and reports the tapped row to
 * the hosting activity. onAttach casts the host to CategoryClickListener. onCreateView inflates
 * the layout and binds the three views through ButterKnife, and onViewCreated then sets up the
 * RecyclerView with the inner adapter. Tapping a row writes the village name to
 * Main3Activity.villageName and passes the row position to the host. onResume records the current
 * fragment tag.
 */
package com.mobile.meebhoomi.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.meebhoomi.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class village2Fragment extends Fragment {

    /**
     * Implemented by the host activity; the index passed is the zero-based adapter position of the
     * tapped row.
     */
    public interface CategoryClickListener {
        void onCategorySelected(int categoryIndex);
    }

    /**
     * Set in onAttach; if the host does not implement CategoryClickListener, the cast there throws
     * ClassCastException.
     */
    private CategoryClickListener listener;

    /**
     * These three fields stay null until ButterKnife.bind runs in onCreateView, so they can only
     * be used from onViewCreated onward.
     */
    @BindView(R.id.category_list) RecyclerView categoryList;
    @BindView(R.id.tahsil) TextView tahsil;
    @BindView(R.id.jilha) TextView jilha;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        categoryList.setAdapter(new CategoryAdapter());
        // jilha shows the district name and tahsil the tahsil name, read once when the view is
        // created, so later changes to those static fields are not shown until the view is created
        // again.
        jilha.setText(Main3Activity.districtName);
        tahsil.setText(Main3Activity.tahsilName);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity receives the selected row index
        listener = (CategoryClickListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_village, container, false);
        // Binding has to happen here, before onViewCreated, which uses categoryList, tahsil and
        // jilha.
        ButterKnife.bind(this, view);
        return view;
    }

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Rows come from the shared Main3Activity.villages, the same list getItemCount
            // sizes, so both must see the same contents.
            final String name = Main3Activity.villages.get(position).getFirst();
            holder.nameText.setText(name);
            // Serial numbers are one-based, so position 0 shows "1) ".
            holder.serialNumberText.setText((position + 1) + ") ");
            holder.rowItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The name is stored before the host is notified, so the callback can already
                    // read villageName.
                    Main3Activity.villageName = name;
                    listener.onCategorySelected(position);
                }
            });
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return Main3Activity.villages.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView serialNumberText;
            ConstraintLayout rowItem;

            /**
             * Finds the name, serial-number and row container views once per holder, so
             * onBindViewHolder only has to set the text and the click listener.
             */
            public CategoryViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_name);
                rowItem = itemView.findViewById(R.id.row_item);
                serialNumberText = itemView.findViewById(R.id.sr_no);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Remember which fragment is currently shown
        Main3Activity.currentFragmentTag = "villageFragment";
    }
}
