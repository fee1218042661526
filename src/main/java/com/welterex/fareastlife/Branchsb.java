/*
 * Shows a searchable list of branch offices. onCreateView binds a RecyclerView to a shared static
 * list and starts Branch_office_sb. Each edit in the search box then re-filters that list by
 * office name and hands the matches to the adapter.
 */
package com.welterex.fareastlife;

import UI.Branch_office_sb;
import UI.Office_Model;
import UI.Office_adapter_sb;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Branchsb extends Fragment {

    /**
     * Static, so the list, adapter and RecyclerView are shared by every instance of this fragment
     * and can be reached from other classes without a reference to it.
     */
    public static ArrayList<Office_Model> branch_office_list_sb = new ArrayList<>();
    public static Office_adapter_sb branch_adapter;
    public static RecyclerView recyclerView;
    EditText editText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_branchsb, container, false);
        editText = view.findViewById(R.id.search_id);

        recyclerView = view.findViewById(R.id.branch_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Cleared before the adapter is built over it, so rows from an earlier view do not linger
        // when the fragment is shown again.
        branch_office_list_sb.clear();
        branch_adapter = new Office_adapter_sb(getActivity(), branch_office_list_sb);
        Branch_office_sb wb = new Branch_office_sb();
        wb.execute();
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

    private void filter(String text) {

        ArrayList<Office_Model> filteredlist = new ArrayList<Office_Model>();
        for (Office_Model item : branch_office_list_sb) {
            // Case-insensitive substring match. An empty search text matches every office, since
            // every string contains the empty string.
            if (item.getOFFICE_NAME().toLowerCase().contains(text.toLowerCase())) {
                filteredlist.add(item);
            }
        }


        // The full list stays intact and only the adapter receives the filtered copy, so deleting
        // characters brings rows back.
        branch_adapter.filterList(filteredlist);


    }


}
