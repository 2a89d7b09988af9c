/*
 * Shows the entries of Main3Activity.districtEntries as a numbered list and passes a tapped
 * position to the host activity. onAttach casts the host to CategorySelectListener, onCreateView
 * binds the RecyclerView, and onViewCreated attaches an adapter. The adapter reads the static list
 * on every bind and count, so that list must not be null while the fragment is shown. A tap first
 * stores the entry's text in Main3Activity.selectedJilha, where ri2Fragment and search2Fragment
 * later read it, and then notifies the listener. onResume sets currentFragmentTag to
 * "districtFragment".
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

/**
 * Lists district names from Main3Activity.districtEntries. The host activity must implement
 * CategorySelectListener.
 */
public class district2Fragment extends Fragment {

    /**
     * Set in onAttach from the host context and called from each row's click handler.
     */
    private CategorySelectListener listener;

    @BindView(R.id.category_list)
    RecyclerView categoryList;

    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>{

        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder categoryViewHolder, @SuppressLint("RecyclerView") final int i) {
            // The second part of each entry is the text shown and stored on selection.
            String text =Main3Activity.districtEntries.get(i).getSecond();
            categoryViewHolder.title.setText(text);
            // Numbering starts at 1, so position 0 shows "1) ".
            categoryViewHolder.serialNumber.setText((i+1)+") ");
            categoryViewHolder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored before the listener runs, so the host can already read the selected
                    // text inside onCategorySelected.
                    Main3Activity.selectedJilha=text;
                    // Passes the position the row had when it was bound.
                    listener.onCategorySelected(i);
                }
            });
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_row_listitem, viewGroup, false);
            return new CategoryViewHolder(layoutView);
        }

        @Override
        public int getItemCount() {
            // The row count always follows the current size of the static list.
            return Main3Activity.districtEntries.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder{
            TextView title;
            ConstraintLayout row;
            TextView serialNumber;

            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.txt_name);
                row  = itemView.findViewById(R.id.row_item);
                serialNumber = itemView.findViewById(R.id.sr_no);
            }
        }
    }

    public district2Fragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView's own size does not change when items change, which lets it skip a full
        // relayout.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        CategoryAdapter adapter = new CategoryAdapter();
        categoryList.setAdapter(adapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement
        // CategorySelectListener.
        listener = (CategorySelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_district2, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the current one in Main3Activity each time it returns to the
        // foreground.
        Main3Activity.currentFragmentTag="districtFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    //interface method that communicate event to activity
    public interface CategorySelectListener{
        void onCategorySelected(int pos);
    }
}
