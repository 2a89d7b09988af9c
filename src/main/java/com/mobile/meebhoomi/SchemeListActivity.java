/*
 * Shows a fixed catalogue of scheme categories in a two-column grid. When one is tapped,
 * SchemeActivity opens with that item's id, and SchemeActivity lists the bundled JSON entries
 * whose c_id matches. onCreate binds the views, sets the grid layout manager, and then calls
 * loadSchemes. loadSchemes fills the shared schemes list in display order and installs a new
 * SchemeListAdapter. The adapter reads that list by position and uses context to start the next
 * screen. The catalogue is built in code, so no file or network access is involved.
 */
package com.mobile.meebhoomi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import base.BaseActivity;
import util.BannerAdLoader;
import util.SchemeItem;

public class SchemeListActivity extends BaseActivity {

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    LinearLayout adView;

    Context context;
    ProgressDialog progressDialog;
    /**
     * Written by loadSchemes and read by SchemeListAdapter by position.
     */
    ArrayList<SchemeItem> schemes = new ArrayList<>();

    /**
     * Uses the three-argument SchemeItem form, which carries only an id, a title and an image,
     * because this screen shows nothing more.
     */
    public void loadSchemes() {
        // Cleared so that calling this again rebuilds the list instead of appending duplicates.
        schemes.clear();

        // The first argument becomes getJobId() and is sent to SchemeActivity as the category id.
        // It has to equal a c_id in the JSON asset, or that screen shows an empty list. The ids
        // are not contiguous (5, 6, 9 and 10 do not appear), so they serve only as keys, not as
        // positions.
        schemes.add(new SchemeItem("1", "आवास योजना", "http://images.example/app/scheme/10050_images (8).jpeg"));
        schemes.add(new SchemeItem("2", "प्रधानमंत्री जन-धन योजना", "http://images.example/app/scheme/22915_19_10_2020-jan_dhan_yojana_20201019_185257.jpg"));
        schemes.add(new SchemeItem("3", "जीवन ज्योति बीमा योजना", "http://images.example/app/scheme/16543_images (17).jpeg"));
        schemes.add(new SchemeItem("4", "एक राष्ट्र एक राशन कार्ड", "http://images.example/app/scheme/81413_images (26).jpeg"));
        schemes.add(new SchemeItem("7", "पेंशन योजना", "http://images.example/app/scheme/56979_images (18).jpeg"));
        schemes.add(new SchemeItem("8", "फसल बीमा योजना", "http://images.example/app/scheme/34625_images (20).jpeg"));
        schemes.add(new SchemeItem("11", "किसान सम्मान योजना", "http://images.example/app/scheme/59261_images (23).jpeg"));
        schemes.add(new SchemeItem("12", "सांसद आदर्श ग्राम योजना", "http://images.example/app/scheme/78424_images (81).jpeg"));
        schemes.add(new SchemeItem("13", "कृषि सिंचाई योजना", "http://images.example/app/scheme/1467_images (25).jpeg"));
        schemes.add(new SchemeItem("14", "रोजगार योजना", "http://images.example/app/scheme/12091_images (51).jpeg"));
        schemes.add(new SchemeItem("15", "उज्ज्वला योजना", "http://images.example/app/scheme/85482_images (28).jpeg"));
        schemes.add(new SchemeItem("16", "आयुष्मान भारत योजना", "http://images.example/app/scheme/55300_images (29).jpeg"));
        schemes.add(new SchemeItem("17", "शौचालय निर्माण योजना", "http://images.example/app/scheme/51659_download (1).jpeg"));
        schemes.add(new SchemeItem("18", "स्टैंड अप इंडिया योजना", "http://images.example/app/scheme/53803_images (30).jpeg"));
        schemes.add(new SchemeItem("19", "सुकन्या समृद्धि योजना", "http://images.example/app/scheme/94587_images (31).jpeg"));
        schemes.add(new SchemeItem("20", "कुसुम योजना", "http://images.example/app/scheme/2875_images (32).jpeg"));
        schemes.add(new SchemeItem("21", "अंत्योदय अन्न योजना", "http://images.example/app/scheme/26419_images (33).jpeg"));
        schemes.add(new SchemeItem("22", "मातृत्व वंदना योजना", "http://images.example/app/scheme/47151_images (34).jpeg"));
        schemes.add(new SchemeItem("23", "उजाला योजना", "http://images.example/app/scheme/67430_images (84).jpeg"));
        schemes.add(new SchemeItem("24", "कौशल विकास योजना", "http://images.example/app/scheme/91991_images (86).jpeg"));
        schemes.add(new SchemeItem("25", "जन औषधि योजना", "http://images.example/app/scheme/16793_images (87).jpeg"));
        schemes.add(new SchemeItem("26", "वय वंदना योजना", "http://images.example/app/scheme/30032_images (88).jpeg"));
        schemes.add(new SchemeItem("27", "डाक घर बचत योजना", "http://images.example/app/scheme/47728_images (98).jpeg"));
        schemes.add(new SchemeItem("28", "ई श्रमिक कार्ड", "http://images.example/app/scheme/58866_images - 2022-02-16T135520.295.jpeg"));
        schemes.add(new SchemeItem("29", "प्रगति स्कॉलरशिप योजना", "http://images.example/app/scheme/94039_images (100).jpeg"));

        // Set after all 25 items are added, so the adapter sees the full catalogue.
        recyclerList.setAdapter(new SchemeListActivity.SchemeListAdapter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_list);
        ButterKnife.bind(this);
        context = this;

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);

        recyclerList.setHasFixedSize(true);
        // Two spans fill row by row. Positions 0 and 1 form the first row, and with 25 items the
        // thirteenth row holds only position 24.
        recyclerList.setLayoutManager(new GridLayoutManager(this, 2));
        // Runs after the layout manager is set, because loadSchemes attaches the adapter.
        loadSchemes();

        new BannerAdLoader(context, adView).load();
    }

    /**
     * This is an inner class, so it reads the enclosing activity's schemes and context.
     */
    public class SchemeListAdapter extends RecyclerView.Adapter<SchemeListActivity.SchemeListAdapter.SchemeListViewHolder> {


        public class SchemeListViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;
            CardView rowCard;
            ImageView schemeImage;

            public SchemeListViewHolder(View itemView) {
                super(itemView);

                titleText = itemView.findViewById(R.id.txt_title);
                rowCard = itemView.findViewById(R.id.row_item);
                schemeImage = itemView.findViewById(R.id.img);
            }
        }


        @Override
        public void onBindViewHolder(SchemeListActivity.SchemeListAdapter.SchemeListViewHolder holder, int position) {

            // The position indexes the shared schemes list directly.
            final SchemeItem item = schemes.get(position);


            Picasso.get().load(item.getImage()).into(holder.schemeImage);
            holder.titleText.setText(item.getTitle());

            holder.rowCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the title and the job id. SchemeActivity reads only "id" and uses it
                    // as the category to filter on.
                    context.startActivity(new Intent(context, SchemeActivity.class)
                            .putExtra("title", item.getTitle())
                            .putExtra("id", item.getJobId())
                    );
                }
            });
        }

        @Override
        public SchemeListActivity.SchemeListAdapter.SchemeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row_scheme_list layout must contain txt_title, row_item and img, or the holder's
            // fields stay null.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_scheme_list, parent, false);

            return new SchemeListActivity.SchemeListAdapter.SchemeListViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // Returns the current size of schemes. After loadSchemes this is always 25.
            return schemes.size();
        }
    }
}
