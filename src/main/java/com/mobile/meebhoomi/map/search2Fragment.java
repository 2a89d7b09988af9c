/*
 * Shows the chosen district, tahsil and report type and takes a typed number, which the search
 * button passes to the host activity through SearchListener. onAttach casts the host to that
 * interface, and onCreateView binds the views and the button's click handler. onResume clears the
 * input every time the screen comes back and sets currentFragmentTag to "searchFragment".
 */
package com.mobile.meebhoomi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mobile.meebhoomi.R;

import util.ToastUtil;

public class search2Fragment extends Fragment {

    private SearchListener listener;
    @BindView(R.id.village)
    TextView village;
    @BindView(R.id.tahsil)
    TextView tahsil;
    @BindView(R.id.jilha)
    TextView jilha;
    @BindView(R.id.edt_txt)
    EditText edtTxt;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.scroll)
    ScrollView scroll;


    public search2Fragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jilha.setText(Main3Activity.selectedJilha);
        tahsil.setText(Main3Activity.selectedTahsil);
        // The village label shows Main3Activity.reportType, not a village name.
        village.setText(Main3Activity.reportType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host activity does not implement SearchListener.
        listener = (SearchListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search2, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.btn_search)
    public void onClick() {
        // Only an empty field is refused, so any non-empty text, including spaces, is passed on
        // unchanged.
        if (edtTxt.getText().toString().length() > 0) {
            listener.onSearch(edtTxt.getText().toString());
        } else {
            // With empty input a toast is shown and the listener is not called.
            ToastUtil.show(edtTxt.getContext(), "कृपया नंबर टाइप करा ...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The previous entry is cleared each time the screen returns to the foreground.
        edtTxt.setText("");
        Main3Activity.currentFragmentTag = "searchFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public interface SearchListener{
        void onSearch(String parcelNo);
    }
}
