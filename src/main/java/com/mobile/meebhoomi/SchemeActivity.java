/*
 * Shows the schemes of one category as a vertical list and opens a detail screen for the row that
 * is tapped. onCreate reads the category id from the "id" extra, binds the views and sets up the
 * RecyclerView, then calls loadSchemesByCategory. That method gets the bundled JSON text from
 * readSchemeJson, fills the shared schemes list with the entries whose c_id matches, and installs
 * a new SchemeAdapter. The adapter reads schemes by position and uses context to start
 * SchemeDetailActivity. Both schemes and context must be set before the adapter is used.
 */
package com.mobile.meebhoomi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import base.BaseActivity;
import util.BannerAdLoader;
import util.SchemeItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchemeActivity extends BaseActivity {

    /**
     * ButterKnife.bind assigns these fields through the generated SchemeActivity_ViewBinding in
     * the same package, so they cannot be private.
     */
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.adView)
    LinearLayout adView;

    /**
     * Set to this in onCreate. readSchemeJson needs it for getAssets, and the adapter's click
     * listener needs it for startActivity.
     */
    Context context;
    ProgressDialog progressDialog;
    /**
     * Written only by loadSchemesByCategory and read by SchemeAdapter. The adapter keeps no copy,
     * so positions always index this list.
     */
    ArrayList<SchemeItem> schemes = new ArrayList<>();

    // Keeps only the schemes of the given category from the bundled JSON.
    public void loadSchemesByCategory(String cid) {
        // Cleared first so that a repeated call replaces the rows instead of appending duplicates.
        schemes.clear();

        // If parsing fails, the exception is caught below and setAdapter is skipped, so nothing is
        // shown even when some items were already added.
        String json = readSchemeJson();
        try
        {
            JSONArray jsonarray = new JSONArray(json);
            // Each element needs c_id and all five job_ keys, because getString throws on a
            // missing key and that ends the whole loop.
            for (int i = 0; i < jsonarray.length(); i++){
                JSONObject jsonobject = jsonarray.getJSONObject(i);

                String c_id = jsonobject.getString("c_id");
                // The match ignores case. With cid "3", only entries whose c_id is "3" are kept. A
                // null cid matches nothing, so an empty adapter is set.
                if(c_id.equalsIgnoreCase(cid))
                {
                    String job_id = jsonobject.getString("job_id");
                    String job_title = jsonobject.getString("job_title");
                    String job_image = jsonobject.getString("job_image");
                    String job_desc = jsonobject.getString("job_desc");
                    String job_link = jsonobject.getString("job_link");
                    schemes.add(new SchemeItem(job_id, job_title, job_image, job_desc, job_link));
                }
            }
            // The adapter is created only after the loop so that it sees the full list. It
            // replaces any adapter set earlier.
            recyclerList.setAdapter(new SchemeActivity.SchemeAdapter());
        }
        catch (Exception e){}
    }

    /**
     * Reads the whole asset into one buffer and decodes it as UTF-8. On an IOException it prints
     * the trace and returns null.
     */
    public String readSchemeJson() {
        String json = null;
        try {
            InputStream is = context.getAssets().open("SQLite.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheme_list);
        ButterKnife.bind(this);
        // Must be assigned before loadSchemesByCategory runs, because readSchemeJson calls
        // context.getAssets().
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

        // SchemeListActivity sends the tapped item's job id under this key. Here it is compared
        // against each entry's c_id.
        String cid = getIntent().getStringExtra("id");

        recyclerList.setHasFixedSize(true);
        // The layout manager is attached before loadSchemesByCategory sets the adapter.
        recyclerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        loadSchemesByCategory(cid);

        new BannerAdLoader(context, adView).load();

    }

    /**
     * This is an inner, non-static class, so it reads the enclosing activity's schemes and context
     * directly.
     */
    public class SchemeAdapter extends RecyclerView.Adapter<SchemeAdapter.SchemeViewHolder> {


        public class SchemeViewHolder extends RecyclerView.ViewHolder {

            TextView titleText;
            TextView descText;
            CardView rowCard;
            ImageView schemeImage ;

            public SchemeViewHolder(View itemView) {
                super(itemView);

                titleText = itemView.findViewById(R.id.txt_title);
                descText = itemView.findViewById(R.id.txt_desc);
                rowCard = itemView.findViewById(R.id.row_item);
                schemeImage = itemView.findViewById(R.id.img);
            }
        }


        @Override
        public void onBindViewHolder(SchemeViewHolder holder, int position) {

            // Looked up on each bind, so the row always reflects the list as it is at that moment.
            final SchemeItem item = schemes.get(position);


            Picasso.get().load(item.getImage()).into(holder.schemeImage);
            holder.titleText.setText(item.getTitle());

            // From API 24 the two-argument fromHtml with compact mode is used. Older devices use
            // the one-argument form. The description is treated as HTML either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) // 24
                holder.descText.setText(Html.fromHtml(item.getDesc(), Html.FROM_HTML_MODE_COMPACT));
            else
                holder.descText.setText(Html.fromHtml(item.getDesc()));

            holder.rowCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keys title, img, desc and url match the ones SchemeDetailActivity reads.
                    // It does not read "id".
                    context.startActivity(new Intent(context, SchemeDetailActivity.class)
                            .putExtra("title", item.getTitle())
                            .putExtra("img", item.getImage())
                            .putExtra("desc", item.getDesc())
                            .putExtra("url", item.getLink())
                            .putExtra("id", item.getJobId())
                    );
                }
            });
        }

        @Override
        public SchemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_scheme, parent, false);

            return new SchemeViewHolder(v);
        }

        @Override
        public int getItemCount() {
            // Reports the current size of schemes, which is zero until a load succeeds.
            return schemes.size();
        }
    }
}
