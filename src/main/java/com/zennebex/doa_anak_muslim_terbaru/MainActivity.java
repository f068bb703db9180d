/*
 * Builds the start screen: it inflates the main layout, fills the ad container through AdHelper,
 * and wires five click handlers. The song button opens SongActivity. The about button builds a new
 * untitled dialog on each click. The share icon sends a plain-text recommendation through the
 * system chooser. The like and rate icons both open the app's Play Store page, trying the market
 * scheme first and falling back to the web page when no app handles it.
 */
package com.zennebex.doa_anak_muslim_terbaru;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belicode.btssongslyrics.AdHelper;

public class MainActivity extends AppCompatActivity {

    public LinearLayout adLayout;
    public Button songButton,aboutButton,okButton;
    public ImageView likeImage, shareImage, rateImage;
    /**
     * Replaced on every about-button click; the OK listener dismisses whichever dialog this field
     * holds when it fires.
     */
    public Dialog aboutDialog;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adLayout = findViewById(R.id.ladView);
        songButton = findViewById(R.id.btnsong);
        aboutButton = findViewById(R.id.btnabout);
        likeImage = findViewById(R.id.imglike);
        shareImage = findViewById(R.id.imgshare);
        rateImage = findViewById(R.id.imgrate);

        // Runs after adLayout is looked up, because AdHelper is handed that container to fill.
        AdHelper.load(this, adLayout);

        songButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, SongActivity.class);
                startActivity(i);
            }
        });

        aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Dialog is built per click. requestWindowFeature has to come before
                // setContentView, since a window feature cannot be requested once content is set.
                aboutDialog = new Dialog(MainActivity.this);
                aboutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                aboutDialog.setContentView(R.layout.dialog_about);
                aboutDialog.setCancelable(true);

                // The OK button lives in the dialog's own layout, so it is found on the dialog and
                // only after its setContentView.
                okButton = aboutDialog.findViewById(R.id.btnok);
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        aboutDialog.dismiss();
                    }
                });

                aboutDialog.show();
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");

                    // The link is built from getPackageName(), so the shared URL follows the
                    // installed application id rather than a fixed value.
                    String shareBody = "\nLet me recommend\n\n" +
                            "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    String shareSubject = getString(R.string.app_name);

                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(intent, "Choose one"));
                } catch (Exception e) {
                }
            }
        });


        rateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store screen out of this task's back stack. NEW_DOCUMENT
                // with MULTIPLE_TASK opens it as a separate task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        // Builds the same store intent and fallback as the rate icon, so both icons behave
        // identically.
        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }
}
