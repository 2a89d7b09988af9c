/*
 * Lets the user choose a report type and a search scope for the village picked earlier, suggests
 * matching numbers while they type, and passes the final request to the hosting activity. Three
 * type radios map to selectServerActivity.serverMode 1, 2 and 3. Two scope radios choose a single
 * number or the whole village, and together the type and scope set the two-digit searchCode. Each
 * text change sends one request through ApiClient, and only the newest response fills the
 * dropdown. The search button hands searchCode and the typed value to the host's SearchListener,
 * which onAttach takes from the context, and serverMode and the Main3Activity name and code fields
 * are static values shared with other screens.
 */
package com.mobile.meebhoomi.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.meebhoomi.R;
import com.mobile.meebhoomi.selectServerActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import util.ApiClient;
import util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class search2Fragment extends Fragment {

    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.edt_txt)
    AutoCompleteTextView edtTxt;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.val)
    TextView val;
    @BindView(R.id.radio_11)
    RadioButton radio11;
    @BindView(R.id.radio_12)
    RadioButton radio12;
    @BindView(R.id.radio_13)
    RadioButton radio13;
    @BindView(R.id.radio_21)
    RadioButton radio21;
    @BindView(R.id.radio_22)
    RadioButton radio22;
    /**
     * Set in onAttach from the host; onClick calls through it.
     */
    private SearchListener listener;
    int primarySelection = 1, secondarySelection = 1;
    // First digit: report type (1 Adangal, 2 1-B, 3 map); second digit: 1 by number, 2 entire village
    String searchCode = "11";
    /**
     * loadSuggestions replaces this with a new list on each request, so an adapter built over an
     * older list sees a list that no longer changes.
     */
    List<String> suggestions = new ArrayList<>();
    ArrayAdapter suggestionAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These headers show names stored by the earlier selection screens, and they are read only
        // here.
        jilha.setText(Main3Activity.districtName);
        tahsil.setText(Main3Activity.tahsilName);
        village.setText(Main3Activity.villageName);

        // Backed by the suggestions list; each request starts a new list, and its response swaps
        // in a new adapter over it.
        suggestionAdapter = new ArrayAdapter(view.getContext(),
                android.R.layout.simple_list_item_1,
                suggestions);
        // With a threshold of 1, the dropdown can appear after a single typed character.
        edtTxt.setThreshold(1);
        edtTxt.setAdapter(suggestionAdapter);

        // This runs before any of the listeners below is attached, so checking a radio here
        // neither fires them nor clears edtTxt. If serverMode is not 1, 2 or 3, no branch runs, no
        // type radio is checked here, and searchCode stays "11".
        if(selectServerActivity.serverMode == 1){
            radio21.setText("Survey Number");
            radio22.setText("Entire Village");
            searchCode = "11";
            val.setText("Adangal / అడంగల్");
            radio11.setChecked(true);
            radio11.setSelected(true);
        }else if(selectServerActivity.serverMode == 2){
            radio21.setText("Khata Number");
            radio22.setText("Entire Village");
            searchCode = "21";
            val.setText("1-B / 1-బి");
            radio12.setChecked(true);
            radio12.setSelected(true);
        }else if(selectServerActivity.serverMode == 3){
            radio21.setText("Survey Number");
            radio22.setText("Village Map");
            searchCode = "31";
            val.setText("Map / పటం");
            radio13.setChecked(true);
            radio13.setSelected(true);
        }

        // Writing serverMode here also steers the scope listeners and loadSuggestions, which read
        // serverMode and not the radios. The scope radio that is already checked sets the second
        // digit, so switching to Adangal while Entire Village is checked gives "12".
        radio11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    // "11" is set first and stays if neither mode radio is checked.
                    searchCode = "11";
                    radio21.setText("Survey Number");
                    radio22.setText("Entire Village");
                    val.setText("Adangal / అడంగల్");
                    selectServerActivity.serverMode = 1;
                    if(radio21.isChecked()){
                        searchCode = "11";
                    }else if(radio22.isChecked()){
                        searchCode = "12";
                    }
                    // Clearing the text fires onTextChanged with an empty query, and an empty
                    // query does not start a request.
                    edtTxt.setText("");
                }
            }
        });

        // Same steps as radio11, for 1-B: code "21" or "22", the first scope labelled Khata
        // Number, and serverMode 2.
        radio12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    searchCode = "21";
                    radio21.setText("Khata Number");
                    radio22.setText("Entire Village");
                    val.setText("1-B / 1-బి");
                    selectServerActivity.serverMode = 2;
                    if(radio21.isChecked()){
                        searchCode = "21";
                    }else if(radio22.isChecked()){
                        searchCode = "22";
                    }
                    edtTxt.setText("");
                }
            }
        });

        // Same steps again for the map: code "31" or "32", the second scope labelled Village Map,
        // and serverMode 3.
        radio13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    searchCode = "31";
                    radio21.setText("Survey Number");
                    radio22.setText("Village Map");
                    val.setText("Map / పటం");
                    selectServerActivity.serverMode = 3;
                    if(radio21.isChecked()){
                        searchCode = "31";
                    }else if(radio22.isChecked()){
                        searchCode = "32";
                    }
                    edtTxt.setText("");
                }
            }
        });

        // Keeps the first digit from serverMode and sets the second digit to 1; with any other
        // serverMode, searchCode is left unchanged. It also shows the field again after radio22
        // has hidden it.
        radio21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    if(selectServerActivity.serverMode == 1){
                        searchCode = "11";
                    }else if(selectServerActivity.serverMode == 2){
                        searchCode = "21";
                    }else if(selectServerActivity.serverMode == 3){
                        searchCode = "31";
                    }
                    edtTxt.setVisibility(View.VISIBLE);
                    edtTxt.setText("");
                }
            }
        });

        // Hiding edtTxt is what makes onClick send an empty value, because onClick tests
        // visibility before it reads the text. The text is not cleared here.
        radio22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    if(selectServerActivity.serverMode == 1){
                        searchCode = "12";
                    }else if(selectServerActivity.serverMode == 2){
                        searchCode = "22";
                    }else if(selectServerActivity.serverMode == 3){
                        searchCode = "32";
                    }
                    edtTxt.setVisibility(View.GONE);
                }
            }
        });


        edtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence query, int i, int i2, int i3) {
                // isPerformingCompletion is true while a picked suggestion is written into the
                // field, so choosing an item sends no new request; every other change that leaves
                // at least one character does send one.
                if (!edtTxt.isPerformingCompletion() && query.length() >= 1) {
                    loadSuggestions(query.toString(),edtTxt.getContext());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtTxt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the list once an item is chosen, and by then the item's text is already
                // in the field.
                edtTxt.dismissDropDown();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement SearchListener, or this cast throws ClassCastException.
        listener = (SearchListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding here also wires btn_search to onClick.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.btn_search)
    public void onClick() {

        // Visibility is checked first, so a hidden field sends an empty value even if text
        // remains; for example, Entire Village in mode 1 calls search("12", ""). A visible but
        // empty field only shows a toast.
        if (edtTxt.getVisibility() == View.GONE) {
            listener.search(searchCode, "");
        } else if (edtTxt.getText().toString().length() > 0) {
            listener.search(searchCode, edtTxt.getText().toString());
        } else {
            ToastUtil.show(edtTxt.getContext(),"Please Enter value ...");
        }
    }

    public interface SearchListener {
        void search(String actionCode, String value);
    }

    public void loadSuggestions(String query, Context context) {
        // Each request gets a new list, filled from its response only while it is the newest, so
        // a shown adapter's list never changes and a late answer to older text is dropped.
        final List<String> requestSuggestions = suggestions = new ArrayList<>();
        // Escape quotes so the typed text stays inside its value in the request
        String safeQuery = query.replace("\\", "\\\\").replace("'", "\\'");
        // serverMode 2 calls CheckKhata with the query as LPM_Number, and serverMode 1 calls
        // CheckSurveyno with the query as Surveyno. Every other value, 3 included, calls
        // CheckbaseSurveyno with LPM_Number. Each body also carries the stored district and
        // village codes and an empty Mandalid.
        String requestBody = (selectServerActivity.serverMode == 2) ? "{Ptype: 'CheckKhata',Districtid:'"+
                Main3Activity.districtCode+"', Mandalid:'',VillageCode:'"+ Main3Activity.villageCode+"',LPM_Number:'"+safeQuery+"'}" :
                (selectServerActivity.serverMode == 1) ? "{Ptype: 'CheckSurveyno',Districtid:'"+
                        Main3Activity.districtCode+"', Mandalid:'',VillageCode:'"+ Main3Activity.villageCode+
                        "',Surveyno:'"+safeQuery+"'}": "{Ptype: 'CheckbaseSurveyno',Districtid:'"+
                Main3Activity.districtCode+"', Mandalid:'',VillageCode:'"+ Main3Activity.villageCode+
                "',LPM_Number:'"+safeQuery+"'}";

        ApiClient.ApiRequestBuilder builder = ApiClient.getService();
        builder
                .request(requestBody)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, final Response<String> response) {
                        // A parse error, such as a body without a Data array, is caught and leaves
                        // the shown adapter unchanged; a failed call also changes nothing.
                        try {
                            // A null body is ignored, and so is any response whose list is no
                            // longer the current one.
                            if (response.body() != null && requestSuggestions == suggestions){
                                JSONObject resp = new JSONObject(response.body());
                                JSONArray jsonArray = resp.getJSONArray("Data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // Numeric values are reformatted with at most five decimals
                                    // and no trailing zeros, so "12.50" becomes "12.5", "007"
                                    // becomes "7" and "3.1234567" becomes "3.12346". Other values
                                    // such as "12/A" are only trimmed. The regex tests the
                                    // untrimmed text, so " 12.50" takes the trim-only path.
                                    String value = (jsonObject.getString("survey_no").matches("-?\\d+(\\.\\d+)?")) ?
                                            new DecimalFormat("0.#####").format(Double.valueOf(jsonObject.getString("survey_no").trim()))
                                            : jsonObject.getString("survey_no").trim();
                                    suggestions.add(value);
                                }
                                // A fresh adapter over this request's list is set, so the dropdown
                                // shows only these items.
                                ArrayAdapter adapter = new ArrayAdapter(context,
                                        android.R.layout.simple_dropdown_item_1line, suggestions);
                                edtTxt.setAdapter(adapter);

                                // Showing the list is posted 100 ms later on this thread's looper
                                // and is not done at once.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        edtTxt.showDropDown();
                                    }
                                }, 100);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable error) {
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing the field on resume sends no request, because onTextChanged skips an empty
        // query.
        edtTxt.setText("");
        // Records this screen in the shared static Main3Activity.currentFragmentTag.
        Main3Activity.currentFragmentTag = "searchFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
