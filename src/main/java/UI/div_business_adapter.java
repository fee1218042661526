/*
 * Lists business totals by zone in a scrolling list, one row per model entry. onCreateViewHolder
 * inflates the row layout and the holder finds its four text views once. onBindViewHolder copies
 * zone name, the DCS amount, the pay slip amount and the difference into them. filterList replaces
 * the backing list and redraws every row.
 */
package UI;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class div_business_adapter extends RecyclerView.Adapter<div_business_adapter.MY_VIEW>{
        Context context;
        ArrayList<BUSINESS_RESULT_MODEL> arrayList;

        public div_business_adapter(Context context, ArrayList<BUSINESS_RESULT_MODEL> arrayList) {
                this.context = context;
                this.arrayList = arrayList;
        }

        @NonNull
        @Override
        public MY_VIEW onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.business_design, parent, false);
                MY_VIEW my_view = new MY_VIEW(view);
                return my_view;
        }

        @Override
        public void onBindViewHolder(@NonNull MY_VIEW holder, @SuppressLint("RecyclerView") int position) {

                // Each value goes through toString before being shown, so the four model getters
                // must return non-null objects.
                holder.zone_name.setText(arrayList.get(position).getZONE_NAME().toString());
                holder.dcs_amt.setText(arrayList.get(position).getDCS_AMT().toString());
                holder.pay_slip_amt.setText(arrayList.get(position).getPAY_SLIP_AMT().toString());
                holder.difference.setText(arrayList.get(position).getDIFFERENCE().toString());


                // Tapping a row currently does nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                        }
                });

        }

        @Override
        public int getItemCount() {
                return arrayList.size();
        }
        /**
         * Replaces the list reference and rebinds all rows, as the office adapter does.
         */
        public void filterList(ArrayList<BUSINESS_RESULT_MODEL> filteredList) {
                arrayList = filteredList;
                notifyDataSetChanged();
        }







        /**
         * Finds the four text views once per inflated row so binding does not search the layout
         * each time.
         */
        public class MY_VIEW extends RecyclerView.ViewHolder{
                TextView zone_name,dcs_amt,pay_slip_amt,difference;
                public MY_VIEW(@NonNull View itemView) {
                        super(itemView);
                        zone_name=itemView.findViewById(R.id.zone_name);
                        dcs_amt=itemView.findViewById(R.id.dcs_amt);
                        pay_slip_amt=itemView.findViewById(R.id.payslip_amt);
                        difference=itemView.findViewById(R.id.difference);

                }
        }
    
}
