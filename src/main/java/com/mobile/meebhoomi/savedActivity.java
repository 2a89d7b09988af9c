/*
 * Lists the saved records read from DatabaseHelper, each tied to a PDF in the app's internal files
 * directory named after the record's name plus ".pdf". onCreate loads the records into savedItems.
 * If the list is empty, it toasts and finishes; otherwise it attaches SavedAdapter, which reads
 * that same list. Tapping a row or its view button opens the PDF through a FileProvider URI, and
 * the share button sends it. When the file is gone, each of these deletes the database row, drops
 * it from savedItems and refreshes the list, as the delete button always does. Back goes through
 * showAdThenExit.
 */
package com.mobile.meebhoomi;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

import util.AdManager;
import util.BannerAdLoader;
import util.DatabaseHelper;
import util.PreferenceHelper;
import util.SavedItem;
import util.ToastUtil;

public class savedActivity  extends base.BaseActivity {

	Context context;
	AdManager adLoader;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	
	//banner add
	@BindView(R.id.c_adView)
	LinearLayout cadView;
	@BindView(R.id.adView)
	LinearLayout adView;
	@BindView(R.id.recycler_list)
	RecyclerView recyclerList;
	
	/**
	 * Used both to load the list and to run the delete statements from the adapter's click
	 * handlers.
	 */
	DatabaseHelper dbHelper;

	SavedAdapter adapter;

	/**
	 * Shared by the activity and SavedAdapter; handlers remove entries by position, so it must
	 * stay in step with what the adapter shows.
	 */
	ArrayList<SavedItem> savedItems= new ArrayList<>();
	PreferenceHelper helper;




	String showAd="true";
	@Override
	@SuppressLint("SourceLockedOrientationActivity")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_saved);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ButterKnife.bind(this);
	    context=this;

		// Replaced by the intent extra, which is null when the caller set none.
		showAd=getIntent().getStringExtra("show_ad");
	    helper = new PreferenceHelper(context);

		dbHelper=new DatabaseHelper(context);

		helper = new PreferenceHelper(context);
		savedItems = dbHelper.getSavedItems();

	    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});


		// Only a non-empty list gets a layout manager and adapter; with nothing saved, the user
		// sees a toast and the activity is finished.
		if(savedItems.size()>0){
			recyclerList.setHasFixedSize(true);
			recyclerList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
			adapter = new SavedAdapter();
			recyclerList.setAdapter(adapter);
		}else {
			ToastUtil.show(context,"कोई संग्रहीत डेटा नहीं है");
			finish();
		}



		adLoader = new AdManager(context);
		adLoader.load();
	    new BannerAdLoader(context,adView).load();
	 
    }	



	/**
	 * Inner, non-static class, so it reads savedItems and dbHelper from the enclosing activity
	 * directly.
	 */
	class SavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		public SavedAdapter(){
		}
		
		public class ItemViewHolder extends RecyclerView.ViewHolder {

			ConstraintLayout rowLayout;  //ll

			TextView nameText; //txt_name, txt_dist, txt_tah, txt_village
			TextView distText;
			TextView tahText;
			TextView villageText;

			LinearLayout viewButton;   //ll_view
			LinearLayout shareButton; //ll_share
			LinearLayout deleteButton; //ll_delete

			public ItemViewHolder(View itemView) {
				super(itemView);

				rowLayout= itemView.findViewById(R.id.ll);
				nameText=itemView.findViewById(R.id.txt_name);
				distText=itemView.findViewById(R.id.txt_dist);
				tahText=itemView.findViewById(R.id.txt_tah);
				villageText=itemView.findViewById(R.id.txt_village);

				viewButton=itemView.findViewById(R.id.ll_view);
				shareButton=itemView.findViewById(R.id.ll_share);
				deleteButton=itemView.findViewById(R.id.ll_delete);

			}

		}

		/**
		 * With one view type, onCreateViewHolder always inflates row_item, which keeps the cast to
		 * ItemViewHolder in onBindViewHolder valid.
		 */
		@Override
		public int getItemViewType(int position) {
			return 0;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_item, viewGroup, false);

			return new ItemViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

			final ItemViewHolder holder = (ItemViewHolder) viewHolder;
			final SavedItem item= savedItems.get(position);
			// Only the part before the first "::" is displayed, for example "Plot::123" shows
			// "Plot". The full name is still used below to find the PDF file.
			if(item.getName().contains("::"))
			holder.nameText.setText(item.getName().split("::")[0]);
			else
			holder.nameText.setText(item.getName());

			holder.distText.setText(item.getDistrict());
			holder.tahText.setText(item.getTahsil());
			holder.villageText.setText(item.getVillage());

			holder.rowLayout.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("PrivateApi")
				@Override
				public void onClick(View v) {
					// Calls StrictMode.disableDeathOnFileUriExposure by reflection on API 24 and
					// above; any failure is only printed.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						try {
							Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
							m.invoke(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Example: a name "Plot::123" looks for "Plot::123.pdf" directly under
					// getFilesDir().
					File file=new File(getApplicationContext().getFilesDir().getPath()+"/",item.getName()+".pdf");
					if (file.exists()) {
						// The authority must match the provider declared for the app; the share
						// handler builds the same string from getPackageName().
						Uri contentUri = FileProvider.getUriForFile(context, "com.mobile.meebhoomi.provider", file);
						Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
						pdfOpenintent.setDataAndType(contentUri, "application/pdf");
						// The read grant lets the viewer app open the content URI; NO_HISTORY
						// keeps the viewer off the back stack once it is left.
						pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
						try {
							startActivity(pdfOpenintent);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else  {
						ToastUtil.show(context, "File Not Found.\n Please save file Again!!!");
						String del =  "delete from saved where id="+item.getId()+";";
						dbHelper.execute(del);
						// position was captured when the row was bound. notifyDataSetChanged
						// rebinds every row, so each handler picks up its new position after a
						// removal.
						savedItems.remove(position);
						SavedAdapter.this.notifyDataSetChanged();
					}
				}
			});

			// Same behaviour as the row click above.
			holder.viewButton.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("PrivateApi")
				@Override
				public void onClick(View v) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						try {
							Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
							m.invoke(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					File file=new File(getApplicationContext().getFilesDir().getPath()+"/",item.getName()+".pdf");
					if (file.exists()) {
						Uri contentUri = FileProvider.getUriForFile(context, "com.mobile.meebhoomi.provider", file);
						Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
						pdfOpenintent.setDataAndType(contentUri, "application/pdf");
						pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
						try {
							startActivity(pdfOpenintent);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else  {
						ToastUtil.show(context, "File Not Found.\n Please save file Again!!!");
						String del =  "delete from saved where id="+item.getId()+";";
						dbHelper.execute(del);
						savedItems.remove(position);
						SavedAdapter.this.notifyDataSetChanged();
					}
				}
			});

			holder.shareButton.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("PrivateApi")
				@Override
				public void onClick(View v) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
						try {
							Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
							m.invoke(null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					File file=new File(getApplicationContext().getFilesDir().getPath()+"/",item.getName()+".pdf");
					if (file.exists()) {
						try {
							Uri uriFile;
							// Below API 24, a plain file URI is sent instead of a FileProvider
							// URI.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								uriFile = FileProvider.getUriForFile(context, getPackageName() + ".provider", file);
							} else {
								uriFile = Uri.fromFile(file);
							}
							Intent share = new Intent();
							share.setAction(Intent.ACTION_SEND);
							share.setType("application/pdf");
							share.putExtra(Intent.EXTRA_STREAM, uriFile);
							// A chooser lets the user pick the receiving app; only
							// ActivityNotFoundException is caught.
							startActivity(Intent.createChooser(share, "Share"));
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					}else  {
						ToastUtil.show(getApplicationContext(), "File Not Found.\n Please save file Again!!!");
						String del =  "delete from saved where id="+item.getId()+";";
						dbHelper.execute(del);
						savedItems.remove(position);
						SavedAdapter.this.notifyDataSetChanged();
					}
				}
			});

			holder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes the database row and the list entry, with no file check. The PDF
					// file itself is left on disk.
					String del =  "delete from saved where id="+item.getId()+";";
					dbHelper.execute(del);
					savedItems.remove(position);
					SavedAdapter.this.notifyDataSetChanged();
				}
			});
		}

		@Override
		public int getItemCount() {
			return savedItems.size();
		}
	}

	/**
	 * Shows the interstitial from adLoader if one is ready, and closes after it is dismissed or
	 * fails to show. When none is ready, it closes at once.
	 */
	public void showAdThenExit() {
		runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	com.google.android.gms.ads.interstitial.InterstitialAd ia=adLoader.getInterstitialAd();
	    	    if(ia!=null){
		    	    ia.setCallback(new com.google.android.gms.ads.AdCallback() {
		                @Override
		                public void onAdDismissed() {
		                	closeActivity();
		                }

		                @Override
		                public void onAdFailedToShow(com.google.android.gms.ads.AdError adError) {
		                	closeActivity();
		                }

		                @Override
		                public void onAdShowed() {
		                	adLoader.onAdShown();
		                }
		            });
		    	    ia.show(savedActivity.this);
	    	    }else {
	    	    	closeActivity();
	    	    }
	             
	        }
	    });
	}
	
	public void closeActivity() {
		finish();
	}
	
	

	
	@Override
	public void onBackPressed() {
		// Does not call super; finishing happens only through closeActivity inside showAdThenExit.
		showAdThenExit();
	}

}
