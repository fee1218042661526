/*
 * Fragment that inflates a list, empties the shared office_list, builds an Office_adapter_sb over
 * it, starts a Div_Office_sb_TASK and then attaches the adapter.
 */
package com.welterex.fareastlife;

import UI.Div_Office_sb_TASK;
import UI.Office_Model;
import UI.Office_adapter_sb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class Division_sb extends Fragment {
    /**
     * These fields are public and static, so other code can reach them with no fragment instance.
     * Each onCreateView swaps in a new adapter and view.
     */
    public static Office_adapter_sb adapter;
    public static ArrayList<Office_Model> office_list = new ArrayList<>();
    public static RecyclerView recyclerView;
    public Division_sb() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_division_sb, container, false);
        recyclerView =view.findViewById(R.id.division_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The static list keeps its contents between views, so it is emptied here before the new
        // adapter is built.
        office_list.clear();
        adapter = new Office_adapter_sb(getActivity(),office_list);
        Div_Office_sb_TASK div_offce_info_task = new Div_Office_sb_TASK();
        div_offce_info_task.execute();

        recyclerView.setAdapter(adapter);
        return  view;
    }

}
