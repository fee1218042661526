/*
 * Shows a list of office entries in a RecyclerView and narrows it as the user types in the search
 * box. The list and adapter are public static, so the DcsBranchoffice task started here, or any
 * other code, can reach them without a fragment reference. onCreateView clears the list and
 * rebuilds the adapter each time. Filtering never changes the static list itself, only what the
 * adapter is handed.
 */
package com.welterex.fareastlife;

import UI.DcsBranchoffice;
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

public class DcsBranch extends Fragment {

    EditText editText;
    /**
     * Static, so it is shared by every instance of this fragment and outlives any single view; it
     * is cleared in onCreateView.
     */
    public static ArrayList<Office_Model> branch_office_list = new ArrayList<>();
    public static DcsOffice_Adapter branch_adapter;

    public static RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dcs_branch, container, false);
        editText = view.findViewById(R.id.search_id);
        recyclerView = view.findViewById(R.id.branch_rc);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Cleared before the adapter and the task are created, so entries from an earlier view do
        // not reappear.
        branch_office_list.clear();
        branch_adapter = new DcsOffice_Adapter(getActivity(), branch_office_list);
        DcsBranchoffice io = new DcsBranchoffice();
        io.execute();
        recyclerView.setAdapter(branch_adapter);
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
        return view;
    }

    /**
     * Case-insensitive substring match on the office name over the full list; for example, "ain"
     * keeps "MAIN OFFICE". An empty query matches every item, which restores the full list in the
     * adapter.
     */
    private void filter(String text) {
        ArrayList<Office_Model> filteredList = new ArrayList<>();
        for (Office_Model item : branch_office_list) {

            if (item.getOFFICE_NAME().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        branch_adapter.filterList(filteredList);
    }
}
