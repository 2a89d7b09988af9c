/*
 * Home screen that shows a grid of tiles, each opening a calculator screen, a data screen or a web
 * page for a fixed government URL. onCreate binds the views, resets serverMode, asks Play for an
 * immediate app update and loads a banner ad. Tile clicks reach onViewClicked through the
 * generated binding, which picks the target from the clicked view's id. Back and the toolbar arrow
 * both go through onBackPressed to a thank-you screen that replaces the whole task, while the
 * print icon opens the saved list.
 */
package com.mobile.meebhoomi;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.meebhoomi.data.Main3Activity;

import base.BaseActivity;

import util.BannerAdLoader;
import util.PreferenceHelper;

public class selectServerActivity extends BaseActivity {

/**
 * Static flag set false just before the saved list opens and true on every tile click; this class
 * never reads it.
 */
public static boolean showAd=true;
  /**
   * Static so the choice outlives this activity: ll_a, ll_b and ll_m set 1, 2 and 3 before
   * starting the same data screen, and onCreate puts it back to 1.
   */
  public static int serverMode=1;
  /**
   * Tag passed to the Play update flow so onActivityResult can recognise that flow's result among
   * others.
   */
  public int requestCode = 91;
  Context context;
  PreferenceHelper prefs;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.c_adView)
  LinearLayout cadView;
  @BindView(R.id.adView)
  LinearLayout adView;
  @BindView(R.id.ll_map)
  LinearLayout ll_map;

  @BindView(R.id.ll_aadhar)
  LinearLayout ll_aadhar;
  @BindView(R.id.ll_map2)
  LinearLayout ll_map2;

  @BindView(R.id.ll_registration)
  LinearLayout ll_registration;
  @BindView(R.id.ll_stamp)
  LinearLayout ll_stamp;
  @BindView(R.id.ll_area)
  LinearLayout ll_area;
  @BindView(R.id.ll_loan)
  LinearLayout ll_loan;
  @BindView(R.id.ll_calander)
  LinearLayout ll_calander;
  @BindView(R.id.ll_market)
  LinearLayout ll_market;

  @BindView(R.id.ll_a)
  LinearLayout ll_a;


  @BindView(R.id.ll_b)
  LinearLayout ll_b;
  @BindView(R.id.ll_m)
  LinearLayout ll_m;
  @BindView(R.id.ll_govt)
  LinearLayout ll_govt;
  @BindView(R.id.ll_web)
  LinearLayout ll_web;
  @BindView(R.id.ll_pass)
  LinearLayout ll_pass;
  @BindView(R.id.ll_reg)
  LinearLayout ll_reg;
  @BindView(R.id.print)
  ImageView print;

  /**
   * Runs from the update-info success listener; with IMMEDIATE the Play flow takes over the screen
   * until the update is installed or dismissed.
   */
  private void startUpdateFlow(AppUpdateManager updateManager, AppUpdateInfo info) {
    // start the update flow only when an update is available and an immediate update is allowed
    if (info.updateAvailability()
      == UpdateAvailability.UPDATE_AVAILABLE
      && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

      try {
        updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, selectServerActivity.this, requestCode);
      } catch (IntentSender.SendIntentException e) {
        // A failed launch is only logged, so the activity keeps running on the current version.
        e.printStackTrace();
      }

    }
  }

  public void openThankYou() {
    Intent intent = new Intent(selectServerActivity.this, thankYouActivity.class);
    // Clearing the task leaves the thank-you screen as the only activity, so back from there
    // cannot return to this menu or any screen under it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    selectServerActivity.this.finish();
    selectServerActivity.this.startActivity(intent);
    selectServerActivity.this.overridePendingTransition(R.anim.enter, R.anim.exit);
  }

  public void checkForUpdate() {

    // Uses the context field, so this must run after onCreate assigns it; each call makes a fresh
    // manager and queries update info asynchronously.
    AppUpdateManager updateManager = AppUpdateManagerFactory.create(this.context);
    updateManager.getAppUpdateInfo().addOnSuccessListener((
       info ->
    { startUpdateFlow (updateManager, info);

    }));
  }


  public void openSavedList(){
    showAd=false;
    Intent intent = new Intent(selectServerActivity.this, savedActivity.class);

    // The flag travels as the string "true", not a boolean, so the receiver has to read it as a
    // string extra.
    intent.putExtra("show_ad","true");

    startActivity(intent);


  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Only the update flow's result is handled here; if it comes back with anything but RESULT_OK,
    // such as a cancelled update, the check runs again and relaunches the immediate flow while an
    // update is still offered.
    if (requestCode == this.requestCode ) {
      if (resultCode != RESULT_OK) {
        checkForUpdate();
      }
    }
    super.onActivityResult(requestCode, resultCode, data);

  }

  @OnClick({
    R.id.ll_a,
    R.id.ll_m,
    R.id.ll_b,
    R.id.ll_web,
    R.id.ll_map,
    R.id.ll_aadhar,
    R.id.ll_map2,
    R.id.ll_registration,
    R.id.ll_stamp,
    R.id.ll_area,
    R.id.ll_loan,
    R.id.ll_calander,
    R.id.ll_market,
    R.id.ll_pass,
    R.id.ll_reg,
    R.id.ll_govt,

  })
  public void onViewClicked(View view) {
    // Shared by all sixteen tiles: i is assigned only by branches that pass a URL in the "data"
    // extra, and every branch plays the same enter/exit animation.
    Intent i;
    showAd=true;
    switch (view.getId()) {
      case R.id.ll_a:

        // The three data tiles differ only in the mode they store before the same screen starts,
        // so the mode must be set before startActivity.
        serverMode=1;
        startActivity(new Intent(context, Main3Activity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);

        break;
      case R.id.ll_b:

        serverMode=2;
        startActivity(new Intent(context, Main3Activity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_m:
        serverMode=3;
        startActivity(new Intent(context, Main3Activity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_map:
        // Same URL as ll_map2, but opened in the map package's Main3Activity instead of
        // webMainActivity.
        i= new Intent(context, com.mobile.meebhoomi.map.Main3Activity.class);

        i.putExtra("data","https://bhunaksha.ap.gov.in/bhunakshalpm/");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
    case R.id.ll_map2:
        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","https://bhunaksha.ap.gov.in/bhunakshalpm/");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_aadhar:
        // Web tiles hand the page to webMainActivity through the "data" extra; the URL is the only
        // thing that differs between them.
        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","http://meebhoomi.ap.gov.in/VAdangal/Aadharselfseed");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_registration:
        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","https://rs.ap.gov.in/RegnDeptLogin/DeedDetails.do?method=getDistricts&fwdtype=REG");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_reg:
        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","https://rs.ap.gov.in/RegnDeptLogin/");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_stamp:
        startActivity(new Intent(context, StampDutyActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_area:
        startActivity(new Intent(context, AreaActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_loan:
        startActivity(new Intent(context, LoanActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_calander:
        startActivity(new Intent(context, CalanderActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_market:
        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","https://rs.ap.gov.in/RegnDeptLogin/UnitRateMV.do?method=getDistrictList&uType=U");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_pass:
        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","http://meebhoomi.ap.gov.in/VAdangal/PPRequest");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;
      case R.id.ll_govt:
        startActivity(new Intent(context, SchemeListActivity.class));
        overridePendingTransition(R.anim.enter, R.anim.exit);
        break;


      case R.id.ll_web:

        i= new Intent(context, webMainActivity.class);

        i.putExtra("data","http://meebhoomi.ap.gov.in/");
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.exit);



        break;
    }
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_select_server);
    ButterKnife.bind(this);
    // Assigned right after binding because checkForUpdate and every tile intent use this field.
    context = this;
    prefs=new PreferenceHelper(context);
    // Resets the mode shared with other screens each time this activity is created.
    serverMode=1;

    checkForUpdate();

    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Sends the toolbar arrow through the same thank-you exit as the back key.
        onBackPressed();
      }
    });
    print.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        openSavedList();
      }
    });

    // Loads the banner into adView once the layout and context are ready.
    new BannerAdLoader(context, adView).load();
  }

  public void finishWithThankYou() {
    openThankYou();
  }

  /**
   * Replaces the default back behaviour, so back never pops to a previous activity; it always
   * opens the thank-you screen and clears the task.
   */
  @Override
  public void onBackPressed() {
    finishWithThankYou();
  }
}
