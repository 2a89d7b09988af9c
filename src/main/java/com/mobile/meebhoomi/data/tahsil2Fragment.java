/*
 * Shows the tahsils held in the static Main3Activity.mandals as a numbered list, with the district
 * chosen earlier as a header, and reports a tapped row to the host activity. onAttach takes the
 * host as the TahsilSelectionListener, and onCreateView inflates the layout and binds categoryList
 * and jilha. onViewCreated then sets up the list and the header text. A tap stores the row's name
 * in Main3Activity.tahsilName before it calls onTahsilSelected with the position, so the host sees
 * the name while it handles the call.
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

public class tahsil2Fragment extends Fragment {

    /**
     * Assigned in onAttach, and row taps depend on it having been set.
     */
    private TahsilSelectionListener listener;

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    @BindView(R.id.jilha)
    TextView jilha;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(),LinearLayoutManager.VERTICAL,false));
        categoryList.setAdapter(new TahsilAdapter());
        // Shows the name stored in Main3Activity.districtName, as it stands when the view is
        // created.
        jilha.setText(Main3Activity.districtName);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement TahsilSelectionListener, or this cast throws ClassCastException.
        listener = (TahsilSelectionListener) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tahsil,container,false);
        // Binding here fills categoryList and jilha before onViewCreated uses them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen in the shared static Main3Activity.currentFragmentTag whenever this
        // method runs.
        Main3Activity.currentFragmentTag = "tahsilFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface TahsilSelectionListener{
        void onTahsilSelected(int position);
    }

    public class TahsilAdapter extends RecyclerView.Adapter<TahsilAdapter.TahsilViewHolder>{


        @NonNull
        @Override
        public TahsilAdapter.TahsilViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row_listitem,parent,false);
            return new TahsilViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TahsilAdapter.TahsilViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // The name shown is the getFirst value of each element.
            String tahsilName = Main3Activity.mandals.get(position).getFirst();
            holder.nameText.setText(tahsilName);
            // Zero-based positions become one-based labels, so position 2 shows as "3) ".
            holder.serialText.setText((position + 1) + ") ");

            holder.rowItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Main3Activity.tahsilName = tahsilName;
                    listener.onTahsilSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the static list on each call, so the number of rows follows that list.
            return Main3Activity.mandals.size();
        }


        public class TahsilViewHolder extends RecyclerView.ViewHolder{

            TextView nameText;
            ConstraintLayout rowItem;
            TextView serialText;

            public TahsilViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_name);
                rowItem = itemView.findViewById(R.id.row_item);
                serialText = itemView.findViewById(R.id.sr_no);
            }
        }
    }

}
