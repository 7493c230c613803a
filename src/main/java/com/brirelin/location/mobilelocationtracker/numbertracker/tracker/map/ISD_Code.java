/*
 * Looks up a country's calling code from its name, or a country's name from its calling code.
 * onCreate shows a non-cancelable dialog and starts an asynchronous GET for all countries, passing
 * the JSON array response to a CountryLoader built with this activity and that dialog. A tap on
 * the detail layout checks the network, the input and the countries list in that order. It then
 * sets countryName and countryCode by linear search, shows an interstitial through the static
 * MainActivity.interstitialAd, and opens Show_ISDCodeName with the result.
 */
package com.brirelin.location.mobilelocationtracker.numbertracker.tracker.map;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.listeners.ConnectivityHelper;
import app.listeners.CountryInfo;
import app.listeners.CountryLoader;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ISD_Code extends AppCompatActivity {
    public ImageView backButton;
    public AdView adView;
    public EditText searchInput;
    public RelativeLayout detailLayout;
    /**
     * Together with countryCode, this holds the latest search result, or "NA" when no entry
     * matched. Both fields are read by the ad listener when it launches Show_ISDCodeName.
     */
    public String countryName = "";
    public String countryCode = "";
    /**
     * Starts empty. While the list is empty, a tap passes the network and input checks but matches
     * no branch, so nothing happens.
     */
    public List<CountryInfo> countries = new ArrayList<>();


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_isdcode);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Replaces the shared interstitial with one bound to this activity. The unit ID is set per
        // search, on a fresh one each time.
        MainActivity.interstitialAd = new InterstitialAd(this);
        // This first dialog covers the country download and is handed to CountryLoader together
        // with the activity.
        final ProgressDialog inst = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        inst.setMessage("Loading...");
        inst.setCancelable(false);
        inst.show();
        Log.e("LLLLL_URL: ", "https://restcountries.eu/rest/v2/all");
        // Priority.IMMEDIATE puts the request ahead of lower-priority queued ones. getAsJSONArray
        // returns at once and delivers the parsed array to CountryLoader later.
        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder("https://restcountries.eu/rest/v2/all");
        builder.setPriority(Priority.IMMEDIATE);
        ANRequest request = new ANRequest(builder);
        request.getAsJSONArray(new CountryLoader(this, inst));


        AdRequest adRequest = new AdRequest.Builder().build();

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.lay_adview);
        this.adView = new AdView(this);
        this.adView.setAdSize(AdSize.d);
        this.adView.setAdUnitId(getResources().getString(R.string.Banner_ID_7));
        adLayout.addView(this.adView);
        this.adView.loadAd(adRequest);

        this.backButton = (ImageView) findViewById(R.id.back);
        this.detailLayout = (RelativeLayout) findViewById(R.id.relative_detail);
        this.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ISD_Code.this.onBackPressed();
            }
        });

        this.searchInput = (EditText) findViewById(R.id.actv);
        // Each tap runs the checks in order: no network shows the no-internet dialog, and input
        // equal to exactly "" marks the field with an error. Only a non-empty countries list leads
        // on to the search.
        this.detailLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!ConnectivityHelper.isNetworkAvailable(ISD_Code.this)) {
                    ConnectivityHelper.showNoInternetDialog(ISD_Code.this);
                } else if (ISD_Code.this.searchInput.getText().toString().equals("")) {
                    ISD_Code.this.searchInput.setError("Enter ISD Code or Name");
                } else if (ISD_Code.this.countries != null && ISD_Code.this.countries.size() > 0) {
                    // A match sets both fields and breaks out of the loop, while each mismatch
                    // sets both to "NA". For entries ["Chad", "Peru"] and input "peru", i=0 sets
                    // NA/NA and i=1 sets Peru with its code and breaks. Input that matches nothing
                    // ends as NA/NA.
                    for (int i = 0; i < ISD_Code.this.countries.size(); i++) {
                        String input = ISD_Code.this.searchInput.getText().toString();
                        // Input with any digit is matched against the code, otherwise against the name
                        if (!Pattern.compile("[0-9]").matcher(input).find()) {
                            // Both sides are lowercased, so the case of the name does not matter,
                            // but the match must be exact, with no trimming or partial matches.
                            if (ISD_Code.this.searchInput.getText().toString().toLowerCase().equals(ISD_Code.this.countries.get(i).name.toLowerCase())) {
                                ISD_Code.this.countryCode = ISD_Code.this.countries.get(i).callingCode;
                                ISD_Code.this.countryName = ISD_Code.this.countries.get(i).name;
                                break;
                            } else {
                                ISD_Code.this.countryCode = "NA";
                                ISD_Code.this.countryName = "NA";
                            }
                        } else if (ISD_Code.this.searchInput.getText().toString().toLowerCase().equals(ISD_Code.this.countries.get(i).callingCode.toLowerCase())) {
                            ISD_Code.this.countryName = ISD_Code.this.countries.get(i).name;
                            ISD_Code.this.countryCode = ISD_Code.this.countries.get(i).callingCode;
                            break;
                        } else {
                            ISD_Code.this.countryName = "NA";
                            ISD_Code.this.countryCode = "NA";
                        }
                    }
                    // A second dialog, separate from the one used for the download, covers the
                    // interstitial load.
                    final ProgressDialog inst = new ProgressDialog(ISD_Code.this, R.style.MyAlertDialogStyle);
                    inst.setMessage("Loading...");
                    inst.setCancelable(false);
                    inst.show();

                    // A fresh interstitial for each search carries Interstitial_ID_9 and this
                    // search's listener.
                    MainActivity.interstitialAd = new InterstitialAd(ISD_Code.this);
                    MainActivity.interstitialAd.setAdUnitId(ISD_Code.this.getResources().getString(R.string.Interstitial_ID_9));
                    // An alias for the same dialog, which the listener callbacks use to dismiss
                    // it.
                    final ProgressDialog progressDialog = inst;
                    MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
                    MainActivity.interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                            ProgressDialog dialog = progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            MainActivity.interstitialAd.show();
                        }

                        @Override
                        public void onAdClosed() {

                            // Opens Show_ISDCodeName only after the ad is closed, then clears the
                            // input so the next search starts from an empty field.
                            Intent intent = new Intent(ISD_Code.this, Show_ISDCodeName.class);
                            intent.putExtra("Country_Name", ISD_Code.this.countryName);
                            intent.putExtra("Country_Code", ISD_Code.this.countryCode);
                            ISD_Code.this.startActivity(intent);
                            ISD_Code.this.searchInput.setText("");
                        }

                        // When the ad fails to load, the dialog is dismissed and the result screen
                        // opens directly, with the same extras and the same input reset.
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            ProgressDialog dialog = progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Intent intent = new Intent(ISD_Code.this, Show_ISDCodeName.class);
                            intent.putExtra("Country_Name", ISD_Code.this.countryName);
                            intent.putExtra("Country_Code", ISD_Code.this.countryCode);
                            ISD_Code.this.startActivity(intent);
                            ISD_Code.this.searchInput.setText("");
                        }
                    });
                }
            }
        });
    }

    /**
     * Back, from either the key or the back icon, closes this screen with no further condition.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
