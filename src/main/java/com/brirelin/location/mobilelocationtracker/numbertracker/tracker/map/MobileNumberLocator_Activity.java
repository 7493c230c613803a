/*
 * Checks a typed phone number, sends it to the number service, and opens Show_MobileNumberLocator
 * from callbacks of the listener on the shared interstitial. A tap on numberDetailLayout runs the
 * connectivity check, then isValidPhoneNumber, then queryLocation, in that order. queryLocation's
 * response listener fills country, city and address and shows a dialog the user cannot cancel. It
 * then rebuilds MainActivity.interstitialAd with a listener whose a(int) and a() callbacks copy
 * those fields into ConnectivityHelper and start the result screen. Nothing reaches the result
 * screen unless the answer's status is "200" and one of those two callbacks runs.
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

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import c.c.b.a.a.d_2;
import c.c.b.a.a.e_2;
import c.c.b.a.a.h;

import app.listeners.ConnectivityHelper;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes a typed phone number, checks it, queries the number service, then opens
 * Show_MobileNumberLocator once the interstitial reports back. Results reach that screen through
 * static ConnectivityHelper fields, not intent extras.
 */
public class MobileNumberLocator_Activity extends AppCompatActivity {
    public RelativeLayout numberDetailLayout;
    /**
     * Read twice for each query, once for the log line and once for the query parameter, and
     * cleared after navigation.
     */
    public EditText numberInput;
    public ImageView backButton;
    /**
     * Banner created in onCreate and added to lay_adview. The field keeps it reachable from the
     * activity.
     */
    public e_2 adView;
    /**
     * These three start empty, are emptied for each answer with status "200", and are then
     * overwritten by the positions present in "data".
     */
    public String city = "";
    public String address = "";
    public String country = "";

    /**
     * Builds an asynchronous GET with the typed number as the mobileNumber parameter at IMMEDIATE
     * priority, and hands the JSON answer to the listener below. The method returns before any
     * answer arrives, so all further work happens in the callbacks.
     */
    public final void queryLocation() {
        // Logs the URL by plain string concatenation. The request itself is built separately
        // below, so this line does not change what is sent.
        Log.e("LLLLL_URL: ", "http://numbers.example/service/mobileCircle.php?mobileNumber=" + numberInput.getText().toString());


        ANRequest.GetRequestBuilder requestBuilder = new
                ANRequest.GetRequestBuilder<>("http://numbers.example/service/mobileCircle.php?mobileNumber=");
        requestBuilder.addQueryParameter("mobileNumber", numberInput.getText().toString());
        requestBuilder.setPriority(Priority.IMMEDIATE);
        ANRequest androidNetworkingRequest = new
        ANRequest<>(requestBuilder);

        // Runs when the service answers. Only a status string equal to "200" leads anywhere; any
        // other status ends the tap with no message and no dialog.
        JSONObjectRequestListener responseListener = new JSONObjectRequestListener() {

            @Override
            public void onResponse(JSONObject response) {

                String status;

                Log.e("data_Response: ", 
                        " " + response.toString());

                try {
                    // getString throws JSONException when "status" is absent. Control then goes to
                    // the catch below before any dialog exists.
                    status = response.getString("status");
                    if (status.equals("200")) {
                        // A missing or non-array "data" also throws here, again before the dialog
                        // is created.
                        JSONArray response_data = response.getJSONArray("data");
                        country = city = address = "";
                        // Only the first three positions are read and any further ones are
                        // ignored. For data ["A","B"], country becomes "A", city becomes "B", and
                        // address stays "" from the reset above.
                        for (int i = 0; i < response_data.length(); i++) {

                            if (i == 0)
                                country = response_data.getString(0);

                            if (i == 1)
                                city = response_data.getString(1);

                            if (i == 2)
                                address = response_data.getString(2);
                        }


                        // Created only after the fields are filled. setCancelable(false) keeps the
                        // user from closing it by hand.
                        final ProgressDialog progressDialog = new ProgressDialog(MobileNumberLocator_Activity.this, R.style.MyAlertDialogStyle);
                        progressDialog.setMessage("Loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        // Each query takes a fresh shared interstitial, as an ad unit can be set
                        // only once on one. The ad unit is set before the load request is made.
                        MainActivity.interstitialAd = new h(MobileNumberLocator_Activity.this);
                        MainActivity.interstitialAd.a(getResources().getString(R.string.Interstitial_ID_9));
                        h mInterstitialAd = MainActivity.interstitialAd;
                        c.c.b.a.a.c_2 adRequest = new c.c.b.a.a.c_2.a_2().a();
                        mInterstitialAd.a.a(adRequest.a);
                        // This listener on the new instance makes the callbacks act on this
                        // screen. a(int) closes the dialog and still navigates, so the
                        // user is not stuck when no ad loads. a() navigates without touching the
                        // dialog.
                        MainActivity.interstitialAd.a(new c.c.b.a.a.a_2() {
                            @Override
                            public void d() {
                                // The null and isShowing checks keep an already closed dialog from
                                // being dismissed again. The next call goes through the shared
                                // field as it stands when d() runs, not through the local
                                // mInterstitialAd.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                MainActivity.interstitialAd.a.b();
                            }

                            @Override
                            public void a(int error) {

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                Intent intent = new Intent(MobileNumberLocator_Activity.this, Show_MobileNumberLocator.class);
                                // The copies are taken when the callback runs, so they hold
                                // whatever the three fields contain at that moment.
                                ConnectivityHelper.country = country;
                                ConnectivityHelper.city = city;
                                ConnectivityHelper.address = address;
                                startActivity(intent);
                                // Cleared after the next screen is started, so the user comes back
                                // to an empty field.
                                numberInput.setText("");
                            }

                            @Override
                            public void a() {

                                Intent intent = new Intent(MobileNumberLocator_Activity.this, Show_MobileNumberLocator.class);
                                ConnectivityHelper.country = country;
                                ConnectivityHelper.city = city;
                                ConnectivityHelper.address = address;
                                startActivity(intent);
                                numberInput.setText("");

                            }
                        });

                    }


                } catch (JSONException e) {
                    // A JSONException can only come from the parsing before the dialog is created,
                    // so no dialog is left open when this is logged.
                    e.printStackTrace();
                    Log.e("LLL_Error: ", "Exception : " + e.getMessage());
                }
            }

            // Network and HTTP failures are only logged. The user sees no message and no dialog,
            // so the button can simply be tapped again.
            public void onError(ANError error) {
                // handle error
                Log.e("LLL_Error: ", String.valueOf(error.getErrorDetail()));
                Log.e("LLL_Error: ", String.valueOf(error.getMessage()));
            }
        };

        // request a JSON object response and add the request to the queue
        androidNetworkingRequest.getAsJSONObject(responseListener);
    }

    /**
     * Returns false for text made only of ASCII letters or with a length outside 10 to 13, and
     * true otherwise. "12345abcde" passes because it mixes digits and letters, "abcdefghij" fails
     * the first check, and "" fails the length check.
     */
    public final boolean isValidPhoneNumber(String number) {

        /*
          Phone Number must not consist of letters only
         */

        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        // matches() needs the whole string to be letters, so one digit, space or symbol anywhere
        // makes this false.
        boolean lettersOnly = pattern.matcher(number).matches();
        if (lettersOnly)
            return false;

        /*
        Phone Number Length should be 10,11,12,13
         */
        if ((number.length() < 10) || number.length() > 13)
            return false;


        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number_locator_);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Each screen builds its own shared interstitial; queryLocation builds a fresh one for each
        // query.
        MainActivity.interstitialAd = new h(MobileNumberLocator_Activity.this);
        c.c.b.a.a.c_2 adRequest = new c.c.b.a.a.c_2.a_2().a();
        // lay_adview in activity_mobile_number_locator_ must be a LinearLayout, or the cast below
        // throws ClassCastException during onCreate.
        View mAdView = findViewById(R.id.lay_adview);
        adView = new e_2(this);
        adView.setAdSize(d_2.d);
        adView.setAdUnitId(getResources().getString(R.string.Banner_ID_9));
        ((LinearLayout) mAdView).addView(adView);
        adView.a(adRequest);

        numberDetailLayout = (RelativeLayout) findViewById(R.id.relative_number_detail);
        backButton = (ImageView) findViewById(R.id.back);
        numberInput = (EditText) findViewById(R.id.edt_number);

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        numberDetailLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Connectivity is checked before the number is validated, so with no network the
                // dialog appears even for an invalid number.
                if (ConnectivityHelper.isNetworkAvailable(MobileNumberLocator_Activity.this))
                {
                    // Validation runs on the raw text with no trimming, so spaces and dashes count
                    // toward the 10 to 13 length.
                    boolean status = isValidPhoneNumber(numberInput.getText().toString());

                    if (status)
                        queryLocation();
                    else
                        numberInput.setError("Phone Number is not valid");
                }
                else
                {
                    ConnectivityHelper.showNoInternetDialog(MobileNumberLocator_Activity.this);
                }


            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter goes up on every resume, before showAdIfDue sees it.
        ConnectivityHelper.adCounter++;
        ConnectivityHelper.showAdIfDue(this);
    }

    @Override
    public void onBackPressed() {
        // finish() replaces the default back handling, and the back icon above goes through this
        // same path.
        finish();
    }
}
