/*
 * Shows a read-only list of policies from Lapse_Model entries, one lapse_sample row each. It shows
 * the policy number, proposer, installment premium, next premium and mobile number. Rows have no
 * click handling.
 */
package UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.R;

import java.util.ArrayList;

public class Due_Adapter extends RecyclerView.Adapter<Due_Adapter.MYVIEW> {
    Context context;
    ArrayList<Lapse_Model> arrayList;

    public Due_Adapter(Context context, ArrayList<Lapse_Model> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public Due_Adapter.MYVIEW onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.lapse_sample, parent, false);
        MYVIEW myview = new MYVIEW(view);
        return myview;
    }

    @Override
    public void onBindViewHolder(Due_Adapter.MYVIEW holder, int position) {
        // Each field is set straight from its getter with no formatting, so the text appears
        // exactly as stored in the model.
        holder.pol_number.setText(arrayList.get(position).getPol_num());
        holder.proposer.setText(arrayList.get(position).getProposer());
        holder.install_prem.setText(arrayList.get(position).getInstall_prem());
        holder.next_prem.setText(arrayList.get(position).getNextprem());
        holder.mobile.setText(arrayList.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Caches the five TextViews by id so binding does not repeat the lookups.
     */
    public class MYVIEW extends RecyclerView.ViewHolder {
        TextView pol_number,proposer,install_prem,next_prem,mobile;
        public MYVIEW(View itemView) {
            super(itemView);
            pol_number=itemView.findViewById(R.id.pol_no);
            proposer=itemView.findViewById(R.id.proposer);
            install_prem=itemView.findViewById(R.id.inst_prem);
            next_prem=itemView.findViewById(R.id.next_prem);
            mobile=itemView.findViewById(R.id.mobile);
        }
    }
}
