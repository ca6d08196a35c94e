/*
 * Screen for editing, per team 0–4 and racer 0–3, the team name, the racer name and a nation index
 * 0–15, all stored in private SharedPreferences. carga reads the stored values, falling back to a
 * fresh Club for defaults, and fills the views. Each arrow handler calls guarda, so the current
 * fields are saved under the current indices before an index changes, and then calls carga to show
 * the new selection. carga also counts its own calls and shows the interstitial ad on every
 * fortieth call when one is loaded; closing the ad loads the next one.
 */
package com.soldetra.stars;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class EditorAct extends Activity implements OnClickListener {

	Club club;

	/**
	 * Assigned in carga, which onCreate calls, so it is set before any button handler reaches
	 * guarda.
	 */
	SharedPreferences prefs;

	public static final String parametros = "ParamsFormulaMachine";

	private EditText textEquipo;
	private EditText textNombre;
	private TextView textNacion;
	private TextView textTipo;

	int equipo = 0;
	String txEquipo = "";

	int jug = 0;
	String txJug = "";

	/**
	 * Mirrors the stored nation for the current team and racer; the nation arrows change it
	 * directly before saving.
	 */
	int nacion = 0;
	String txNacion = "";

	InterstitialAd mInterstitialAd;

	/**
	 * Counts carga calls to pace the interstitial and restarts at 1 after each show.
	 */
	int numVeces = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.editor);

		AdView mAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);

		// Interstitial ad, reloaded each time it is closed
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				requestNewInterstitial();

			}
		});

		requestNewInterstitial();

		club = new Club(0);

		textEquipo = (EditText) findViewById(R.id.TextoTeam);
		textNombre = (EditText) findViewById(R.id.textoRacer);
		textNacion = (TextView) findViewById(R.id.textNation);

		if (Locale.getDefault().getLanguage().equals("es")) {
			Toast.makeText(this, "Los cambios se guardan automáticamente",
					Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "Changes are saved automatically",
					Toast.LENGTH_LONG).show();
		}

		AdView adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setVisibility(View.VISIBLE);
		new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		carga();

	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		mInterstitialAd.loadAd(adRequest);

	}

	public void carga() {

		// From a reset to 1, 39 more calls bring the count to 40. If no ad is loaded at that
		// moment the count keeps rising, so the next chance comes at 80.
		numVeces++;

		if (mInterstitialAd.isLoaded()) {

			if (numVeces % 40 == 0) {
				numVeces = 1;
				mInterstitialAd.show();
			}

		}

		prefs = getSharedPreferences(parametros, Context.MODE_PRIVATE);

		club = new Club(equipo);

		// Keys join a prefix and the indices with no separator; for example, team 2 and racer 3
		// give "jug23". Team stays within 0–4 and racer within 0–3, so each pair gets its own key.
		// A missing key falls back to the Club value.
		txEquipo = prefs.getString("equipo" + equipo, club.getNombre());
		txJug = prefs.getString("jug" + equipo + jug, club.getJugador(jug));
		nacion = prefs.getInt("nacion" + equipo + jug, club.getNac(jug));

		textEquipo.setText(txEquipo);
		textNombre.setText(txJug);

		if (Locale.getDefault().getLanguage().equals("es")) {
			// A nation index outside 0–15 matches no case and leaves the previous label text.
			switch (nacion) {
			case 0:
				txNacion = "ALEMANIA";
				break;
			case 1:
				txNacion = "DINAMARCA";
				break;
			case 2:
				txNacion = "POLONIA";
				break;
			case 3:
				txNacion = "HOLANDA";
				break;
			case 4:
				txNacion = "ESPAÑA";
				break;
			case 5:
				txNacion = "FRANCIA";
				break;
			case 6:
				txNacion = "ITALIA";
				break;
			case 7:
				txNacion = "RUSIA";
				break;
			case 8:
				txNacion = "ESLOVAQUIA";
				break;
			case 9:
				txNacion = "GRAN BRETAÑA";
				break;
			case 10:
				txNacion = "AUSTRALIA";
				break;
			case 11:
				txNacion = "COLOMBIA";
				break;
			case 12:
				txNacion = "IRLANDA";
				break;
			case 13:
				txNacion = "USA";
				break;
			case 14:
				txNacion = "PORTUGAL";
				break;
			case 15:
				txNacion = "FINLANDIA";
				break;

			}
		} else {
			switch (nacion) {
			case 0:
				txNacion = "GERMANY";
				break;
			case 1:
				txNacion = "DENMARK";
				break;
			case 2:
				txNacion = "POLSKA";
				break;
			case 3:
				txNacion = "HOLAND";
				break;
			case 4:
				txNacion = "SPAIN";
				break;
			case 5:
				txNacion = "FRANCE";
				break;
			case 6:
				txNacion = "ITALY";
				break;
			case 7:
				txNacion = "RUSSIA";
				break;
			case 8:
				txNacion = "SLOVAKIA";
				break;
			case 9:
				txNacion = "GREAT BRITAIN";
				break;
			case 10:
				txNacion = "AUSTRALIA";
				break;
			case 11:
				txNacion = "COLOMBIA";
				break;
			case 12:
				txNacion = "IRELAND";
				break;
			case 13:
				txNacion = "USA";
				break;
			case 14:
				txNacion = "PORTUGAL";
				break;
			case 15:
				txNacion = "FINLAND";
				break;

			}
		}

		textNacion.setText(txNacion);

	}

	/**
	 * Saves before changing indices so the edited text lands under the current keys. At index 0 it
	 * still saves but doesn't reload.
	 */
	public void izqTeam(View v) {

		guarda();
		if (equipo > 0) {
			equipo--;
			jug = 0;
			carga();
		}

	}

	public void derTeam(View v) {

		guarda();
		// The team index is capped at 4, so only Club indices 0–4 are edited here.
		if (equipo < 4) {
			equipo++;
			jug = 0;
			carga();
		}

	}

	public void izqRacer(View v) {

		guarda();
		if (jug > 0) {
			jug--;
			carga();
		}

	}

	public void derRacer(View v) {

		guarda();

		// Racer index stays within 0–3, matching the four player slots in Club.
		if (jug < 3) {
			jug++;
			carga();
		}

	}

	public void derNacion(View v) {

		// Changes the nation before saving so the new value is stored under the current racer;
		// carga then reads it back and refreshes the label.
		if (nacion < 15) {
			nacion++;
			guarda();
			carga();
		}

	}

	public void izqNacion(View v) {

		if (nacion > 0) {
			nacion--;
			guarda();
			carga();
		}

	}

	public void guarda() {
		// Every value goes under the same keys carga reads, and each put is committed at once.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("equipo" + equipo, textEquipo.getText().toString())
				.commit();
		editor.putString("jug" + equipo + jug, textNombre.getText().toString())
				.commit();
		editor.putInt("nacion" + equipo + jug, nacion).commit();
		editor.commit();
	}

	@Override
	public void onClick(View v) {

	}

	public void abrirSoon(View v) {

	}

}
