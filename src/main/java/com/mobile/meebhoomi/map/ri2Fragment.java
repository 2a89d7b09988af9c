/*
 * Lists the villages in Main3Activity.villageList under labels for the chosen district and tahsil.
 * A tapped row is reported to the host activity together with a newly generated 10-character
 * number. onAttach casts the host to NameSelectListener and creates the preference and database
 * helpers, onCreateView binds the views, and onViewCreated fills the list and the labels. The
 * adapter reads the static list at bind time, so that list must not be null while the fragment is
 * shown. onResume sets currentFragmentTag to "nameFragment".
 */
package com.mobile.meebhoomi.map;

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

import androidx.core.view.ViewCompat;

import java.util.Random;

import util.DatabaseHelper;
import util.PreferenceHelper;

public class ri2Fragment extends Fragment {

    private NameSelectListener listener;
    PreferenceHelper prefs;
    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.txt_label)
    TextView txtLabel;
    DatabaseHelper dbHelper;
    String query = "";

    public ri2Fragment() {
    }


    /**
     * The result runs from min up to max minus 1 because Math.random is below 1. Note that max
     * comes first: randomInRange(9, 7) has range 2 and gives 7 or 8.
     */
    public static int randomInRange(int max, int min) {
        int range = max - min;
        return (int) (Math.random() * range) + min;
    }

    public class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull NameViewHolder holder, @SuppressLint("RecyclerView") final int i) {
            // The first part of each village entry is the text shown and stored on selection.
            String text = Main3Activity.villageList.get(i).getFirst();
            holder.title.setText(text);
            // Numbering starts at 1, so position 0 shows "1) ".
            holder.serialNumber.setText((i + 1) + ") ");
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new Random is made for each tap. The first digit comes from Math.random
                    // through randomInRange instead.
                    Random rand = new Random();
                    // The parts produce 1, 2, 1, 2, 1, 1, 1 and 1 digits, so riNumber is always 10
                    // characters long. For example, 7, 12, 3, 14, 5, 1, 2, 9 gives "7123145129".
                    int rand_int1 = randomInRange(9, 7);
                    int rand_int2 = rand.nextInt(9) + 10;
                    int rand_int3 = rand.nextInt(10);
                    int rand_int4 = rand.nextInt(5) + 11;
                    int rand_int5 = rand.nextInt(10);
                    int rand_int6 = rand.nextInt(3);
                    int rand_int7 = rand.nextInt(5);
                    int rand_int8 = rand.nextInt(10);
                    // Each part is appended in decimal without separators.
                    String riNumber = rand_int1 + "" + rand_int2 + "" + rand_int3 + "" + rand_int4 + "" + rand_int5 + "" + rand_int6 + "" + rand_int7 + "" + rand_int8;
                    // Stored before the listener runs, so the host can read the chosen village
                    // inside onItemChosen.
                    Main3Activity.selectedVillage = text;
                    listener.onItemChosen(i, riNumber);
                }
            });
        }

        @NonNull
        @Override
        public NameViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_listitem, viewGroup, false);
            return new NameViewHolder(layoutView);
        }

        @Override
        public int getItemCount() {
            return Main3Activity.villageList.size();
        }

        public class NameViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            ConstraintLayout row;
            TextView serialNumber;

            public NameViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.txt_name);
                row = itemView.findViewById(R.id.row_item);
                serialNumber = itemView.findViewById(R.id.sr_no);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list's own size does not change when items change, which lets RecyclerView skip a
        // full relayout.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        NameAdapter adapter = new NameAdapter();
        categoryList.setAdapter(adapter);
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(categoryList, false);
        // jilha shows selectedJilha, the district picked in district2Fragment, and tahsil shows
        // selectedTahsil.
        jilha.setText(Main3Activity.selectedJilha);
        tahsil.setText(Main3Activity.selectedTahsil);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prefs = new PreferenceHelper(context);
        // Throws ClassCastException if the host activity does not implement NameSelectListener.
        listener = (NameSelectListener) context;
        // Created here because the Context is first available at attach time.
        dbHelper = new DatabaseHelper(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ri2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the current one in Main3Activity each time it returns to the
        // foreground.
        Main3Activity.currentFragmentTag = "nameFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //interface method that communicate event to activity
    public interface NameSelectListener {
        /**
         * pos is the row's bound position, and riNumber is the 10-character string built in the
         * click handler.
         */
        void onItemChosen(int pos, String riNumber);
    }
}
