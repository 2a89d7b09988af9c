/*
 * Fills a vertical, numbered list from the static Main3Activity.allMandals and shows the district
 * held in Main3Activity.selectedJilha as a heading. The host is captured as the listener in
 * onAttach, which the framework runs before onCreateView binds the views through ButterKnife and
 * onViewCreated fills the list and heading. A row tap writes that row's name to
 * Main3Activity.selectedTahsil and then hands the row index to the host. Each resume marks this
 * list as current in Main3Activity.currentFragmentTag.
 */
package com.mobile.meebhoomi.map;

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
 * Lists the names in Main3Activity.allMandals and passes the tapped row's index to the host
 * activity.
 */
public class tahsil2Fragment extends Fragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView, so it is null until the view exists.
     */
    @BindView(R.id.category_list)
    RecyclerView categoryList;
@BindView(R.id.jilha) TextView jilha;
    /**
     * Set to the host activity in onAttach, which runs before any row can be tapped.
     */
    private TahsilSelectionListener listener;

    public interface TahsilSelectionListener {
        void onTahsilSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Passing false lets the fragment manager add the view; the container only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.fragment_tahsil2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // The adapter keeps no copy of its own: it reads Main3Activity.allMandals on every count
        // and bind.
        categoryList.setAdapter(new TahsilCategoryAdapter());
        jilha.setText(Main3Activity.selectedJilha);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewritten on every resume, so after coming back from another screen the shared tag names
        // this list again.
        Main3Activity.currentFragmentTag="tahsilFragment";
    }

    /**
     * Adapter for Recycleview
     */
    public class TahsilCategoryAdapter extends RecyclerView.Adapter<TahsilCategoryAdapter.TahsilRowHolder> {
        @Override
        public void onBindViewHolder(TahsilCategoryAdapter.TahsilRowHolder holder, @SuppressLint("RecyclerView") int i)
        {
            // The index is fixed when the row is bound, so allMandals must not change without
            // notifying the adapter, or a tap reports an out-of-date index.
            final int position = i;
            final String itemName = Main3Activity.allMandals.get(i).getFirst();
            holder.name.setText(itemName);
            // Rows are numbered from one: index 0 shows "1) ", index 9 shows "10) ".
            holder.serialNumber.setText((i + 1) + ") ");
            holder.rowItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Stored before the callback, so the name is already in place when
                    // onTahsilSelected runs.
                    Main3Activity.selectedTahsil = itemName;
                    listener.onTahsilSelected(position);
                }
            });
        }

        @Override
        public TahsilCategoryAdapter.TahsilRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);
            return new TahsilCategoryAdapter.TahsilRowHolder(view);
        }

        @Override
        public int getItemCount() {
            // An empty allMandals yields an empty list, so no tap can be reported.
            return Main3Activity.allMandals.size();
        }

        /**
         * Holds the views of one list row.
         */
        public class TahsilRowHolder extends RecyclerView.ViewHolder { TextView name;
            ConstraintLayout rowItem; TextView serialNumber;
            public TahsilRowHolder(View view) {
                super(view);
                name = view.findViewById(R.id.txt_name);
                rowItem = view.findViewById(R.id.row_item);
                serialNumber = view.findViewById(R.id.sr_no);


            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TahsilSelectionListener; any other context makes this cast throw
        // ClassCastException during attach.
        listener = (TahsilSelectionListener)context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
