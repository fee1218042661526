/*
 * Fragment that lists the offices behind the "sb" choice. Each time the view is created, it clears
 * the shared static list, binds a new DcsOffice_Adapter to it and starts a DcsdivofficesbTask with
 * no arguments. The adapter, list and RecyclerView are public statics with an _sb suffix, so they
 * stay separate from the ekok fragment's fields.
 */
package com.welterex.fareastlife;

import UI.DcsOffice_Adapter;
import UI.DcsdivofficesbTask;
import UI.Office_Model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DcsDivofficeSb extends Fragment {

    /**
     * Static fields hold one copy for all instances, and each onCreateView overwrites them with
     * the newest view's objects.
     */
    public static DcsOffice_Adapter adapter_sb;

    public static RecyclerView recyclerView_sb;

    public static ArrayList<Office_Model> dcsoffice_list_sb = new ArrayList<>();

    public DcsDivofficeSb() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_dcs_divoffice_sb, container, false);

        recyclerView_sb = view.findViewById(R.id.dcs_div_rc);
        recyclerView_sb.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Cleared before the new adapter is built and the task starts, so rows from an earlier
        // view are not repeated.
        dcsoffice_list_sb.clear();
        adapter_sb=new DcsOffice_Adapter(getActivity(),dcsoffice_list_sb) ;
        DcsdivofficesbTask task =new DcsdivofficesbTask();
        // The task starts before setAdapter; the adapter is attached to the RecyclerView
        // immediately after.
        task.execute();
        recyclerView_sb.setAdapter(adapter_sb);






        return  view;
    }
}
