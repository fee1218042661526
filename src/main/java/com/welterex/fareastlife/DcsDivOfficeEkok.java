/*
 * Fragment that lists division offices. Each time the view is created, it clears the shared static
 * list, binds a new DcsOffice_Adapter to it and starts a DcsOfficeInfoTask with no arguments. The
 * adapter, the list and the RecyclerView are public statics, and these are the only handles this
 * fragment exposes for filling and refreshing the list.
 */
package com.welterex.fareastlife;

import UI.DcsOfficeInfoTask;
import UI.DcsOffice_Adapter;
import UI.Office_Model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DcsDivOfficeEkok extends Fragment {

    /**
     * Static fields are shared by all instances, and each onCreateView replaces them with the
     * newest view's objects.
     */
    public static DcsOffice_Adapter adapter;

    public static RecyclerView recyclerView;

    public static ArrayList<Office_Model> dcsoffice_list = new ArrayList<>();

    public DcsDivOfficeEkok() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dcs_div_office_ekok, container, false);

        recyclerView = view.findViewById(R.id.dcs_div_rc);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        // Cleared before the new adapter and task are set up, so rows from an earlier view are not
        // shown twice.
        dcsoffice_list.clear();
        adapter=new DcsOffice_Adapter(getActivity(),dcsoffice_list) ;
        DcsOfficeInfoTask task =new DcsOfficeInfoTask();
        // The task is started before the adapter is attached; the adapter is set on the
        // RecyclerView right after.
        task.execute();
        recyclerView.setAdapter(adapter);





        return view;
    }
}
