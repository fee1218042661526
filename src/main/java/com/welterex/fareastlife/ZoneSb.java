/*
 * Shows a searchable list of offices in a RecyclerView, built on Office_adapter_sb. On each
 * onCreateView the static list is cleared, the adapter is made over it, Zone_office_Sb is started
 * with execute(), and the adapter is attached. Text typed into the search box filters rows by
 * office name. The public static fields live at class level, not per instance, so every instance
 * of this fragment uses the same list and adapter.
 */
package com.welterex.fareastlife;

import UI.Office_Model;
import UI.Office_adapter_sb;
import UI.Zone_office_Sb;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ZoneSb extends Fragment {

    public static RecyclerView recyclerView;
    public static Office_adapter_sb zone_adapter;
    /**
     * Holds the full data set; filtering builds new lists and never removes items from this one.
     */
    public static ArrayList<Office_Model> zone_office_list_sb = new ArrayList<>();
    EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_zone_sb, container, false);

        recyclerView = view.findViewById(R.id.zone_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        editText = view.findViewById(R.id.search_id);

        // Cleared so a rebuilt view does not show duplicate rows from before, and zone_adapter is
        // set before the task is started.
        zone_office_list_sb.clear();
        zone_adapter = new Office_adapter_sb(getActivity(), zone_office_list_sb);
        Zone_office_Sb zoneOffice_sb = new Zone_office_Sb();
        zoneOffice_sb.execute();
        recyclerView.setAdapter(zone_adapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filters on the complete current text after each change.
                filter(s.toString());

            }
        });
        return view;
    }
    /**
     * Keeps each office whose lower-cased name contains the lower-cased query, so "east" matches
     * "EAST OFFICE". The result goes to the adapter's filterList(). An empty query keeps every
     * item.
     */
    private void filter(String text) {
        ArrayList<Office_Model> filteredList_sb = new ArrayList<>();

        for (Office_Model item_sb : zone_office_list_sb) {
            if (item_sb.getOFFICE_NAME().toLowerCase().contains(text.toLowerCase())) {
                filteredList_sb.add(item_sb);
            }
        }

        zone_adapter.filterList(filteredList_sb);
    }
}
