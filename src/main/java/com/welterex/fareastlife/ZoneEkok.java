/*
 * Shows a list of offices in a RecyclerView with a search box that narrows it by office name as
 * the user types. Each time the view is built, the shared static list is emptied, an
 * Office_Adapter is made over it, Zone_Office_Info_Task is started with execute(), and the adapter
 * is attached. The list, adapter and RecyclerView are public static, so code outside this fragment
 * can reach them and they outlive any single fragment instance.
 */
package com.welterex.fareastlife;

import UI.Office_Adapter;
import UI.Office_Model;
import UI.Zone_Office_Info_Task;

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

public class ZoneEkok extends Fragment {
    public static RecyclerView recyclerView;
    public static Office_Adapter zone_adapter;
    /**
     * One list shared by every instance of this fragment; it is the full, unfiltered data that
     * filter() searches.
     */
    public static ArrayList<Office_Model> zone_office_list = new ArrayList<>();
    EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_zone_ekok, container, false);

        recyclerView = view.findViewById(R.id.zone_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        editText = view.findViewById(R.id.search_id);

        // Emptied first so rows from an earlier view are not repeated, and the adapter is assigned
        // before execute() is called on the task.
        zone_office_list.clear();
        zone_adapter = new Office_Adapter(getActivity(), zone_office_list);
        Zone_Office_Info_Task zoneOfficeInfoTask = new Zone_Office_Info_Task();
        zoneOfficeInfoTask.execute();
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

                // Runs after every edit with the whole current text, not just the changed part.
                filter(s.toString());

            }
        });
        return view;
    }
    /**
     * Case-insensitive substring match against the full list, for example "nor" keeps "NORTH
     * OFFICE". The full list is never changed, and an empty string matches every name, so clearing
     * the box shows all offices again.
     */
    private void filter(String text) {
        ArrayList<Office_Model> filteredList = new ArrayList<>();

        for (Office_Model item : zone_office_list) {
            if (item.getOFFICE_NAME().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        zone_adapter.filterList(filteredList);
    }
}
