/*
 * Fills a vertical, numbered list from the static Main3Activity.villageEntries and shows three
 * headings taken from Main3Activity.selectedJilha, selectedTahsil and selectedVillage. onAttach
 * captures the host as the listener and builds a DatabaseHelper from the host context. After that,
 * onCreateView binds the four views through ButterKnife and onViewCreated fills the list and
 * headings. A row tap stores the row's name in Main3Activity.selectedVillageEntry and then hands
 * the row index to the host. Each resume records villageFragment as the current tag.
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

import util.DatabaseHelper;

/**
 * Lists the names in Main3Activity.villageEntries, shows the current district, tahsil and village,
 * and passes a tapped row's index to the host.
 */
public class village2Fragment extends Fragment {
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    /**
     * village, tahsil and jilha are filled by ButterKnife.bind in onCreateView and stay null
     * before it.
     */
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    /**
     * The host activity, set in onAttach and called on every row tap.
     */
    private VillageSelectionListener listener;
    /**
     * Built anew on each attach with the host as its context.
     */
    DatabaseHelper store;
    public interface VillageSelectionListener {
        void onVillageSelected(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflates fragment_village3 without attaching it; the fragment manager adds the returned
        // view to the container.
        View view = inflater.inflate(R.layout.fragment_village3, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        // The adapter keeps no copy of its own: it reads Main3Activity.villageEntries on every count
        // and bind.
        categoryList.setAdapter(new VillageCategoryAdapter());
        jilha.setText(Main3Activity.selectedJilha);
        tahsil.setText(Main3Activity.selectedTahsil);
        // The headings show whatever the shared fields hold when the view is created; this
        // fragment does not refresh them afterwards.
        village.setText(Main3Activity.selectedVillage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the shared tag names this list again after returning from another
        // screen.
        Main3Activity.currentFragmentTag="villageFragment";
    }

    /**
     * Adapter for Recycleview
     */
    public class VillageCategoryAdapter extends RecyclerView.Adapter<VillageCategoryAdapter.VillageRowHolder> {
        @Override
        public void onBindViewHolder(VillageCategoryAdapter.VillageRowHolder holder, @SuppressLint("RecyclerView") int i)
        {
            // The index is fixed when the row is bound, so villageEntries must not change without
            // notifying the adapter, or a tap reports an out-of-date index.
            final int position = i;
            final String itemName = Main3Activity.villageEntries.get(i).getFirst();
            holder.name.setText(itemName);
            // Rows count from one: index 0 shows "1) ", index 2 shows "3) ".
            holder.serialNumber.setText((i + 1) + ") ");
            holder.rowItem.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    // Written before the callback so the host finds the chosen name already set in
                    // onVillageSelected.
                    Main3Activity.selectedVillageEntry = itemName;
                    listener.onVillageSelected(position);
                }
            });
        }

        @Override
        public VillageCategoryAdapter.VillageRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_row_listitem, parent, false);
            return new VillageCategoryAdapter.VillageRowHolder(view);
        }

        @Override
        public int getItemCount() {
            // An empty villageEntries gives no rows, so onVillageSelected is never called.
            return Main3Activity.villageEntries.size();
        }

        /**
         * Holds the views of one list row.
         */
        public class VillageRowHolder extends RecyclerView.ViewHolder { TextView name;
            ConstraintLayout rowItem; TextView serialNumber;
            public VillageRowHolder(View view) {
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
        // Any host that does not implement VillageSelectionListener makes this cast throw
        // ClassCastException during attach.
        listener = (VillageSelectionListener)context;
store=new DatabaseHelper(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
