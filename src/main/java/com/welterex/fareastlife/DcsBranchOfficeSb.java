/*
 * Shows office entries for the SB view in a RecyclerView and narrows them by name as the user
 * types. The list and adapter are public static under _dcs names, so the DcsBranchOfficeSbTask
 * started in onCreateView, or any other code, can reach them without a fragment reference. Each
 * onCreateView clears the list, builds a new adapter over it and starts the task. Searching hands
 * the adapter a filtered copy and leaves the static list untouched.
 */
package com.welterex.fareastlife;

import UI.DcsBranchOfficeSbTask;
import UI.DcsOffice_Adapter;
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

public class DcsBranchOfficeSb extends Fragment {

    EditText editText;
    /**
     * Static, so it is shared by every instance of this fragment; it is cleared each time the view
     * is created.
     */
    public static ArrayList<Office_Model> branch_office_list_dcs = new ArrayList<>();
    public static DcsOffice_Adapter branch_adapter_dcs;

    public static RecyclerView recyclerView_dcs;

    public DcsBranchOfficeSb() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_dcs_branch_office_sb, container, false);
        editText = view.findViewById(R.id.search_id);
        recyclerView_dcs = view.findViewById(R.id.branch_rc);

        recyclerView_dcs.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Clearing happens before the adapter and the task are created, so stale entries from a
        // previous view never show.
        branch_office_list_dcs.clear();
        branch_adapter_dcs = new DcsOffice_Adapter(getActivity(), branch_office_list_dcs);
        DcsBranchOfficeSbTask io = new DcsBranchOfficeSbTask();
        io.execute();
        recyclerView_dcs.setAdapter(branch_adapter_dcs);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        return view ;
    }

    /**
     * Keeps items whose name contains the query, ignoring case; for example, "off" keeps "HEAD
     * OFFICE". An empty query keeps every item.
     */
    private void filter(String text) {
        ArrayList<Office_Model> filteredList = new ArrayList<>();
        for (Office_Model item : branch_office_list_dcs) {

            if (item.getOFFICE_NAME().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        branch_adapter_dcs.filterList(filteredList);
    }
}
