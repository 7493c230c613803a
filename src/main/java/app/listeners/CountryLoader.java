/*
 * Turns a JSON array of country objects into CountryInfo entries, which it appends to
 * owner.countries. Once parsing finishes or fails, or the request fails, it dismisses the given
 * progress dialog if that dialog is showing.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map.ISD_Code;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryLoader implements JSONArrayRequestListener {

    public final ISD_Code owner;
    public final ProgressDialog progressDialog;

    public CountryLoader(ISD_Code owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONArray response) {
        Log.e("LLLLL_Response: ", " " + response.toString());
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject json = response.getJSONObject(i);
                String name = json.getString("name");
                JSONArray callingCodes = json.getJSONArray("callingCodes");
                // Only the first calling code is kept. An empty callingCodes array or a missing
                // key throws JSONException, which stops the loop and keeps the entries already
                // added.
                String code = callingCodes.getString(0);
                owner.countries.add(new CountryInfo(name, code, null));
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Log.e("arraydata", String.valueOf(owner.countries.size()));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Exception ", e.getMessage());
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onError(ANError anError) {
        // The error path logs the error's detail and closes the dialog.
        Log.e("LLL_Error: ", String.valueOf(anError.getErrorDetail()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
