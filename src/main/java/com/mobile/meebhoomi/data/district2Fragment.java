/*
 * Shows the districts held in the static Main3Activity.districts as a numbered vertical list and
 * reports a tapped row to the hosting activity. onAttach takes the host as the
 * DistrictSelectionListener, and onCreateView inflates the layout and binds categoryList.
 * onViewCreated then gives the list its layout manager and adapter. A tap stores the row's name in
 * Main3Activity.districtName before it calls onDistrictSelected with the row position, so the host
 * can read the name while it handles the call.
 */
package com.mobile.meebhoomi.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mobile.meebhoomi.R;

public class district2Fragment extends Fragment {

    /**
     * Set in onAttach from the host context and null until then, so row taps must come after
     * attach.
     */
    private DistrictSelectionListener listener;

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
        categoryList.setAdapter(new DistrictAdapter());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DistrictSelectionListener; with any other context this cast
        // throws ClassCastException.
        listener = (DistrictSelectionListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_district,container,false);
        // Binding here fills categoryList before onViewCreated uses it.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen in the shared static Main3Activity.currentFragmentTag whenever this
        // method runs.
        Main3Activity.currentFragmentTag = "districtFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public interface DistrictSelectionListener{
        void onDistrictSelected(int position);
    }

    public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder>{


        @NonNull
        @Override
        public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem,parent,false);
            return new DistrictViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DistrictViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The getFirst value of each element is the district name that is shown.
            String districtName = Main3Activity.districts.get(position).getFirst();
            holder.nameText.setText(districtName);
            // Positions are zero-based, so position 0 shows as "1) " and position 4 shows as "5)
            // ".
            holder.serialText.setText((position + 1 ) + ") ");

            holder.rowItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main3Activity.districtName = districtName;
                    listener.onDistrictSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the size of the static list on each call; the adapter keeps no copy of its
            // own.
            return Main3Activity.districts.size();
        }


        public class DistrictViewHolder extends RecyclerView.ViewHolder{

            TextView nameText;
            ConstraintLayout rowItem;
            TextView serialText;


            public DistrictViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_name);
                rowItem = itemView.findViewById(R.id.row_item);
                serialText = itemView.findViewById(R.id.sr_no);

            }
        }
    }
}
