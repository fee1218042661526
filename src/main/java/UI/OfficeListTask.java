/*
 * Fetches an office list over HTTP off the main thread and appends it to a list the caller
 * supplies. The constructor builds the whole request URL from the project, the level and the saved
 * login's off_code and OFF_TYPE. doInBackground reads the response body into result, and
 * onPostExecute then parses it on the main thread, adds one Office_Model per entry and notifies
 * the adapter. The result field is the only state passed between the two phases. Subclasses only
 * choose the project, the level and the target views.
 */
package UI;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.fareastlife.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the offices of one project and level that lie under the logged-in office into a tab
 * page's list, and tells the page's adapter.
 */
public abstract class OfficeListTask extends AsyncTask<String, String, String> {
    private final String url;
    private final ArrayList<Office_Model> list;
    private final RecyclerView.Adapter<?> adapter;
    /**
     * Starts empty, so a failed request leaves an empty string. Parsing that throws in
     * onPostExecute, and nothing is added or notified.
     */
    private String result = "";

    protected OfficeListTask(String project, String level, RecyclerView page, ArrayList<Office_Model> list, RecyclerView.Adapter<?> adapter) {
        // page must be non-null when a subclass is constructed. Its context supplies both the
        // saved preferences and the base link.
        Context context = page.getContext();
        SharedPreferences prf = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Example: project SB, level 2, saved off_code 110 and OFF_TYPE 2 give the base link plus
        // office_list_read.php?PRJ=SB&&OFF_TYPE=2&&CODE=110&&TYPE=2. Missing preferences give an
        // empty CODE and TYPE. Only the two saved values are URL-encoded.
        this.url = context.getString(R.string.api_link) + "office_list_read.php?PRJ=" + project + "&&OFF_TYPE=" + level
                + "&&CODE=" + Uri.encode(prf.getString("off_code", "")) + "&&TYPE=" + Uri.encode(prf.getString("OFF_TYPE", ""));
        // The list is only appended to here and never cleared, so running a second task on the
        // same list adds its offices again.
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            // A plain GET whose whole body is read before any parsing starts.
            HttpURLConnection myConnection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = myConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined without separators. That does not affect JSON, where line
                // breaks only ever appear as whitespace between tokens.
                result += line;
            }
            // Close and disconnect run only on success. An exception skips them and leaves result
            // holding whatever was read up to that point.
            bufferedReader.close();
            myConnection.disconnect();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Always null; onPostExecute reads the result field, not its argument.
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // Each office_info entry needs OFFICE_CODE, OFFICE_NAME, OFF_TYPE and PROJECT. A
            // missing key throws mid-loop: earlier offices stay in the list, but the adapter is
            // not notified.
            JSONArray jsonArray = new JSONObject(result).getJSONArray("office_info");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                Office_Model office = new Office_Model();
                office.setOFFICE_CODE(obj.getString("OFFICE_CODE"));
                office.setOFFICE_NAME(obj.getString("OFFICE_NAME"));
                office.setOFF_TYPE(obj.getString("OFF_TYPE"));
                office.setPROJECT(obj.getString("PROJECT"));
                list.add(office);
            }
            // Runs on the main thread, so the adapter can be told directly. An empty array still
            // notifies it.
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
