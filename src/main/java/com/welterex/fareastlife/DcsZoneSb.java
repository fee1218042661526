/*
 * Fragment that lists the offices of the sb zones, with a search box. onCreateView clears the
 * static zone_office_list_zone, binds zone_adapter_zone to it, starts DcsZoneSbTask and adds a
 * TextWatcher. After each edit, filter builds a new list of offices whose names contain the typed
 * text and passes it to the adapter through filterList. The static fields carry a _zone suffix so
 * they stay separate from the ekok fragment's statics.
 */
package com.welterex.fareastlife;

import UI.DcsOffice_Adapter;
import UI.DcsZoneSbTask;
import UI.Office_Model;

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

public class DcsZoneSb extends Fragment {
    EditText editText;
    /**
     * Public statics shared by all instances and replaced by each onCreateView; the list object
     * itself is reused and cleared.
     */
    public static DcsOffice_Adapter zone_adapter_zone;

    public static RecyclerView recyclerView_zone;
    public static ArrayList<Office_Model> zone_office_list_zone = new ArrayList<>();


    public DcsZoneSb() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_dcs_zone_sb, container, false);

        recyclerView_zone = view.findViewById(R.id.zone_rc);
        recyclerView_zone.setLayoutManager(new LinearLayoutManager(getActivity()));
        editText = view.findViewById(R.id.search_id);


        // Cleared before the adapter is built and the task starts, so earlier rows are not shown
        // twice.
        zone_office_list_zone.clear();
        zone_adapter_zone=new DcsOffice_Adapter(getActivity(), zone_office_list_zone) ;
        DcsZoneSbTask task =new DcsZoneSbTask();
        task.execute();



        // Attached after the task starts; the adapter already holds zone_office_list_zone by
        // reference.
        recyclerView_zone.setAdapter(zone_adapter_zone);


        // Only afterTextChanged does work, passing the full current text to filter after every
        // edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                String usertext = s.toString();
                filter(usertext);
            }


        });


        return view;
    }

    /**
     * Lowercases both sides and keeps items whose name contains the text, e.g. "sou" matches
     * "South Office"; an empty string matches all items.
     */
    private void filter(String text) {
        ArrayList<Office_Model> filteredList = new ArrayList<>();
        for (Office_Model item : zone_office_list_zone) {
            if (item.getOFFICE_NAME().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // filterList gets a new list, so zone_office_list_zone stays complete and a shorter query
        // can match more rows again.
        zone_adapter_zone.filterList(filteredList);

    }


}
